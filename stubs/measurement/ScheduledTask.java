// Stand-in for the measurement SDK's delayed task on a handler.
package measurement;

import android.os.Handler;

public class ScheduledTask {
    public final Handler handler;
    public final Runnable work;

    public ScheduledTask(Handler handler, Runnable work) {
        this.handler = handler;
        this.work = work;
    }

    public void schedule(long delayMillis) {
        cancel();
        handler.postDelayed(work, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(work);
    }
}
