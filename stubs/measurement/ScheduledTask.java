// Stand-in for the measurement SDK's delayed task: the runtime's scheduled task (u2.r_2), fired through MeasurementTask 1.
package measurement;

import u2.A0_2;
import u2.r_2;

public class ScheduledTask extends r_2 {
    public final Runnable work;

    public ScheduledTask(A0_2 owner, Runnable work) {
        super(owner);
        this.work = work;
    }

    public void schedule(long delayMillis) {
        b(delayMillis);
    }

    public void cancel() {
        c = 0L;
    }

    @Override
    public void c() {
        work.run();
    }
}
