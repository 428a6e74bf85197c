// Stand-in for a scheduled measurement task: b(delay) posts MeasurementTask 1 on the main Handler; c() is the work.
package u2;

import android.os.Handler;
import android.os.Looper;

import app.analytics.tasks.MeasurementTask;

public abstract class r_2 {
    public final A0_2 a;
    public volatile long c;

    public r_2(A0_2 a) { this.a = a; }

    public abstract void c();

    public void b(long delay) {
        c = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).postDelayed(new MeasurementTask(a, 1, this), delay);
    }
}
