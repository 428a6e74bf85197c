// Stand-in for the measurement runtime's component base: owner, context, logger, clock, worker, prefs, config.
package a0;

import android.content.Context;

import u2.A0_2;
import u2.P1_2;
import u2.U_2;
import u2.c0_2;
import u2.n0_2;
import u2.t0_2;

public abstract class c_2 implements A0_2 {
    public final A0_2 x;
    public boolean z;

    public c_2(A0_2 x) { this.x = x; }

    public Context a() { return x.a(); }
    public U_2 g() { return x.g(); }
    public void h() { x.h(); }
    public n0_2 q() { return x.q(); }
    public void r() { q().r(); }
    public void t() { z = true; }
    public c0_2 o() { return ((t0_2) x).E; }
    public u2.h_2 m() { return ((t0_2) x).D; }
    public P1_2 p() { return ((t0_2) x).I; }
}
