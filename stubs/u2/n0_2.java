// Stand-in for the measurement worker scheduler: one worker thread.
package u2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class n0_2 extends a0.c_2 {
    public volatile Thread w;
    public final ExecutorService e = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Measurement Worker");
        t.setDaemon(true);
        return w = t;
    });

    public n0_2(A0_2 o) { super(o); }

    public void r() {
        if (Thread.currentThread() != w) throw new IllegalStateException("Call expected from worker thread");
    }

    public void A(Runnable r) { e.execute(r); }
}
