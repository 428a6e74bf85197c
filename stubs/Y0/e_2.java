// Stand-in for the measurement runtime's callback of a trigger URI registration.
package Y0;

import android.util.Log;

public final class e_2 {
    public final u2.x1_2 y;
    public final u2.J0_2 z;

    public e_2(u2.x1_2 y, u2.J0_2 z) { this.y = y; this.z = z; }

    public void j(Throwable t) { Log.w("FA", "registerTrigger failed", t); }
    public void m() {}
}
