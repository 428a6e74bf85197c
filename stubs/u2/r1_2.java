// Stand-in for the measurement runtime's upload job service side.
package u2;

import android.app.job.JobParameters;
import android.app.job.JobService;

public final class r1_2 {
    public final JobService a;

    public r1_2(JobService a) { this.a = a; }

    public void b(JobParameters params) { a.jobFinished(params, false); }
}
