// Stand-in for the measurement logger: one V_2 per level.
package u2;

import android.util.Log;

public class U_2 extends a0.c_2 {
    public final V_2 D = new V_2(Log.ERROR), G = new V_2(Log.WARN), I = new V_2(Log.WARN), J = new V_2(Log.INFO),
            K = new V_2(Log.DEBUG), L = new V_2(Log.VERBOSE);

    public U_2(A0_2 o) { super(o); }
}
