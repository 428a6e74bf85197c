// Stand-in for the service connection: a disconnect posts MeasurementTask 12 to the worker.
package u2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.analytics.tasks.MeasurementTask;

public final class n1_2 implements ServiceConnection {
    public final c1_2 z;

    public n1_2(c1_2 z) { this.z = z; }

    public void onServiceConnected(ComponentName name, IBinder binder) { z.q().A(() -> z.C((H_2) binder)); }
    public void onServiceDisconnected(ComponentName name) { z.q().A(new MeasurementTask(name, 12, this)); }
}
