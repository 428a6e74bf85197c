// Stand-in for the connectivity plugin's network callback.
package W0;

import android.net.ConnectivityManager;

public final class i_2 extends ConnectivityManager.NetworkCallback {}
