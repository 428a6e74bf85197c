// Stand-in for the measurement SDK's bridge work run on its own thread.
package measurement;

public class BridgeTask implements Runnable {
    public final ServiceBridge bridge;
    public final int kind;

    public BridgeTask(ServiceBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        bridge.ranOn.add(Thread.currentThread());
    }
}
