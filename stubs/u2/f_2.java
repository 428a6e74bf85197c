// Stand-in for the main-thread check.
package u2;

import android.os.Looper;

public final class f_2 {
    public static boolean b() { return Looper.myLooper() == Looper.getMainLooper(); }
}
