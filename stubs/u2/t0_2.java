// Stand-in for the measurement runtime: holds its components, counts their initialization.
package u2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

import a0.c_2;

public class t0_2 implements j0_2 {
    public final Context x;
    public String y;
    public final h_2 D;
    public final U_2 F;
    public final n0_2 G;
    public final P1_2 I;
    public final c0_2 E;
    public final t1_2 H;
    public final J0_2 M;
    public P_2 Q;
    public c1_2 R;
    public v_2 S;
    public N_2 T;
    public W0_2 U;
    public boolean V;
    // Components registered (c0) and initialized (e0).
    public int c0;
    public final AtomicInteger e0 = new AtomicInteger();
    public final long f0 = System.currentTimeMillis();

    public t0_2(Context x) {
        this.x = x.getApplicationContext();
        D = new h_2(this.x);
        F = new U_2(this);
        F.t();
        G = new n0_2(this);
        G.t();
        I = new P1_2(this);
        E = new c0_2(this);
        H = new t1_2(this);
        H.t();
        M = new J0_2(this);
        M.t();
    }

    public Context a() { return x; }
    public U_2 g() { return F; }
    public void h() { f(G); }
    public n0_2 q() { return G; }
    public void r() { G.r(); }
    public N_2 n() { return T; }
    public c1_2 p() { return R; }

    public boolean j() {
        SharedPreferences p = E.z();
        if (p.contains("measurement_enabled")) return p.getBoolean("measurement_enabled", true);
        Boolean b = D.A("firebase_analytics_collection_enabled");
        return b == null || b;
    }

    public boolean k() {
        return I.u0("android.permission.INTERNET") && I.u0("android.permission.ACCESS_NETWORK_STATE")
                && (j2.b_2.a(x).d() || D.E() || P1_2.X(x) && P1_2.n0(x));
    }

    public static void c(c_2 o) {
        if (o == null) throw new IllegalStateException("Component not created");
        if (!o.z) throw new IllegalStateException("Component not initialized");
    }
    public static void d(c_2 o) { c(o); }
    public static void e(c_2 o) { c(o); }
    public static void f(c_2 o) { c(o); }
}
