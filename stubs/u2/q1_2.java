// Stand-in for the uploader's state component: F holds the first start time.
package u2;

import android.content.Context;

public class q1_2 extends UploadComponent {
    public final e0 F;

    public q1_2(H1_2 h) {
        super(h);
        F = new e0(() -> a().getSharedPreferences("measurement.upload", Context.MODE_PRIVATE), "first_start_time");
    }
}
