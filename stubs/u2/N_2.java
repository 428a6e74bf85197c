// Stand-in for the app info component: package, GMP and AdMob app IDs (from manifest meta-data).
package u2;

import android.os.Bundle;

public class N_2 extends a0.c_2 {
    public long G, N;
    public String K, L, O;

    public N_2(t0_2 o) { super(o); }

    public void A() { ((t0_2) x).c0++; }

    public void E() {
        Bundle b = m().F();
        if (b != null) {
            K = b.getString("google_app_id");
            L = b.getString("admob_app_id");
        }
    }

    public String B() { return a().getPackageName(); }
    public String C() { return K; }

    // The app value changed: the cached app instance ID no longer holds.
    public void D() { o().F.f(null); }

    public void z() { if (!z) throw new IllegalStateException("Not initialized"); }
}
