// Stand-in for the ads SDK's page content fetcher that hashes content on its own thread.
package support;

import com.google.android.gms.internal.ads.E6_2;

public class ContentFetcher {
    public boolean enabled;
    public String content;
    public String hash;
    public final Object lock = new Object();
    public E6_2 hashThread;

    public boolean hasContent() {
        return content != null;
    }

    public boolean hasHash() {
        return hash != null;
    }
}
