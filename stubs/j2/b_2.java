// Stand-in for the package manager wrapper: d() tells whether the app runs as an instant app.
package j2;

import android.content.Context;

public final class b_2 {
    public final Context a;

    public b_2(Context a) { this.a = a; }

    public static b_2 a(Context context) { return new b_2(context); }

    public boolean d() { return a.getPackageManager().isInstantApp(); }
}
