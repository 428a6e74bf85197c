// Stand-in for the ads SDK's no-op query info loader, which answers with an empty result.
package adstubs;

import com.google.android.gms.internal.ads.db;

public class NoOpQueryLoader {
    public db callback;
}
