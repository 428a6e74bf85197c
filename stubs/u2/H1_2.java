// Stand-in for the measurement uploader: its components, queued work and conditional user properties.
package u2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class H1_2 implements A0_2 {
    public final j0_2 x;
    public l_2 z;
    public h0_2 H;
    public q1_2 F;
    public S1_2 C;
    public X0_2 E;
    public y1_2 B;
    public a0_2 A;
    public boolean J;
    public ArrayList<Runnable> M;
    public int O, P;
    public final HashMap<String, g_2> Q = new HashMap<>();

    public H1_2(j0_2 x) { this.x = x; }

    public Context a() { return x.a(); }
    public U_2 g() { return x.g(); }
    public void h() { x.h(); }
    public n0_2 q() { return x.q(); }
    public void g0() { q().r(); }
    public h_2 V() { return ((t0_2) x).D; }
    // The uploader serves the app it runs in.
    public J1_2 R(String appId) { return appId.equals(a().getPackageName()) ? new J1_2() : null; }

    // Runs the queued work, in order, once initialized.
    public void i0() {
        if (!J || M == null) return;
        ArrayList<Runnable> l = M;
        M = null;
        for (Runnable r : l) r.run();
    }

    public void K() { i0(); }

    public void w(g_2 entry, J1_2 app) { Q.remove(entry.x + "/" + entry.z.x); }
    public void N(g_2 entry, J1_2 app) { Q.put(entry.x + "/" + entry.z.x, entry); }

    public static void z(l_2 store) { t0_2.c(store); }
}
