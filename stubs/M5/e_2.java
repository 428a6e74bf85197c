// Stand-in for the Play services availability handler: reports a services error code for an app.
package M5;

import android.content.Context;
import android.util.Log;

public final class e_2 {
    public void f(Context context, int code) { Log.w("Availability", "Play services error " + code + " for " + context.getPackageName()); }
}
