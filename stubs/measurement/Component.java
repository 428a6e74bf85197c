// Stand-in for the measurement runtime's component base: worker thread and initialization checks.
package measurement;

public class Component {
    public Thread worker = Thread.currentThread();
    public boolean initialized = true;

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }

    public void checkInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }
}
