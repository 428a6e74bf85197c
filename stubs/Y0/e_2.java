// Stand-in for the measurement runtime's callback of a trigger URI registration.
package Y0;

import android.util.Log;

public final class e_2 {
    public final Object y, z;

    public e_2(Object y, Object z) { this.y = y; this.z = z; }

    public void j(Throwable t) { Log.w("FA", "registerTrigger failed", t); }
    public void m() { Log.v("FA", "registerTrigger done: " + ((u2.x1_2) y).x); }
}
