// Stand-in for one measurement log level: writes to android.util.Log under the tag "FA".
package u2;

import android.util.Log;

public final class V_2 {
    public final int p;

    public V_2(int p) { this.p = p; }

    public void a(Object a, Object b, String m) { Log.println(p, "FA", m + ": " + a + ", " + b); }
    public void b(Object a, String m) { Log.println(p, "FA", m + ": " + a); }
    public void c(String m) { Log.println(p, "FA", m); }
}
