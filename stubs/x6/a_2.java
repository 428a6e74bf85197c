// Stand-in for a Flutter connectivity plugin's network monitor.
package x6;

import android.content.Context;
import android.net.ConnectivityManager;

public final class a_2 {
    public final Context b;
    public final ConnectivityManager c;

    public a_2(Context b) { this.b = b; c = (ConnectivityManager) b.getSystemService(Context.CONNECTIVITY_SERVICE); }
}
