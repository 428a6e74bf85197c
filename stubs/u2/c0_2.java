// Stand-in for the measurement preference store over real SharedPreferences.
package u2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

public class c0_2 extends a0.c_2 {
    public SharedPreferences A;
    public final e0 E = new e0(this::z, "first_open_time"), N = new e0(this::z, "start_completed"),
            O = new e0(this::z, "last_activity"), P = new e0(this::z, "session_id"),
            W = new e0(this::z, "deferred_attribution_cache_timestamp");
    public final f0_2 F = new f0_2(this::z, "app_instance_id"), L = new f0_2(this::z, "allow_personalized_ads"),
            U = new f0_2(this::z, "previous_rollouts"), V = new f0_2(this::z, "deferred_attribution_cache"),
            X = new f0_2(this::z, "default_event_parameters");

    public c0_2(t0_2 o) {
        super(o);
        o.c0++;
    }

    public void w() { A = a().getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE); }
    public SharedPreferences z() { return A; }
    public SharedPreferences y() { return a().getSharedPreferences(a().getPackageName() + "_preferences", 0); }

    public D0_2 B() { return D0_2.g(z().getString("consent_settings", ""), z().getInt("consent_source", 100)); }

    // The session expires 30 minutes after the last activity.
    public boolean v(long now) { return now - O.a() > 1800000L; }

    public void x(boolean deferred) { z().edit().putBoolean("deferred_analytics_collection", deferred).apply(); }

    // Registered trigger URIs: source to timestamp, stored as "source=time;...".
    public SparseArray<Long> A() {
        SparseArray<Long> s = new SparseArray<>();
        for (String e : z().getString("trigger_uris", "").split(";")) {
            if (!e.isEmpty()) s.put(Integer.parseInt(e.split("=")[0]), Long.parseLong(e.split("=")[1]));
        }
        return s;
    }

    public void C(x1_2 uri) {
        SparseArray<Long> s = A();
        s.put(uri.z, uri.y);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.size(); i++) b.append(s.keyAt(i)).append('=').append(s.valueAt(i)).append(';');
        z().edit().putString("trigger_uris", b.toString()).apply();
    }
}
