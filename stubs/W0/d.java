// Stand-in for the measurement app receiver: trigger URIs available go to the worker, batches to the batch component.
package W0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import u2.t0_2;

public final class d extends BroadcastReceiver {
    public final t0_2 a;

    public d(t0_2 a, int kind, int flags) { this.a = a; }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(intent.getAction())) a.G.A(a.M::T);
        else a.U.B(0L);
    }
}
