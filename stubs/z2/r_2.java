// Stand-in for the Play services tasks library's task implementation, which is also its completion source.
package z2;

import app.analytics.tasks.MeasurementTask;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class r_2 extends h_2 {
    public boolean complete, canceled;
    public Object result;
    public Exception failure;
    public final ArrayList<Object[]> listeners = new ArrayList<>();

    public synchronized boolean m() { return canceled; }
    public synchronized Exception j() { return failure; }
    /**
     * A task that is not yet complete gives its null result in this stub, unlike the Play services
     * Task, whose getResult throws IllegalStateException.
     */
    public synchronized Object k() {
        if (canceled) throw new CancellationException("Task is already canceled.");
        if (failure != null) throw new f_2(failure);
        return result;
    }
    public h_2 e(Executor x, e_2 l) { return on(x, 20, new o_2(new Object(), l)); }
    public h_2 d(Executor x, d l) { return on(x, 19, new o_2(new Object(), l)); }
    public h_2 a(Executor x, c_2 l) { return on(x, 18, new o_2(new Object(), l)); }

    public void t(Object v) { done(v, null, false); }
    public void s(Exception v) { done(null, v, false); }
    public void u() { done(null, null, true); }

    h_2 on(Executor x, int id, Object holder) {
        synchronized (this) {
            if (!complete) { listeners.add(new Object[] {x, id, holder}); return this; }
        }
        fire(x, id, holder);
        return this;
    }

    void done(Object v, Exception f, boolean cancel) {
        ArrayList<Object[]> fired;
        synchronized (this) {
            if (complete) return;
            complete = true; result = v; failure = f; canceled = cancel;
            fired = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] l : fired) fire((Executor) l[0], (Integer) l[1], l[2]);
    }

    // Complete listeners hear every outcome, failure listeners failures, success listeners successes.
    void fire(Executor x, int id, Object holder) {
        if (id == 19 ? failure != null : id != 20 || (failure == null && !canceled)) x.execute(new MeasurementTask(holder, this, id));
    }
}
