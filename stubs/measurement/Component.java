// Stand-in for the measurement runtime's component base: its worker is the thread that built it, and a built component counts as initialized.
package measurement;

public class Component {
    public final Thread worker = Thread.currentThread();

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }

    public void checkInitialized() {
    }
}
