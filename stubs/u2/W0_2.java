// Stand-in for the upload batches component: 2 when batches can be taken on this device.
package u2;

import android.os.Build;

public class W0_2 extends a0.c_2 {
    public W0_2(t0_2 o) { super(o); }

    public void A() { ((t0_2) x).c0++; }
    public void D() {}
    public int C() { return Build.VERSION.SDK_INT >= 30 && p().u0("android.permission.INTERNET") ? 2 : 1; }
    public void B(Long delay) { g().K.b(delay, "Batch upload requested, delay"); }
}
