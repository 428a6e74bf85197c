// Stand-in for the ads SDK's no-op ad manager, which only reports a failed load.
package adstubs;

public class NoOpAdManager {
    public AdEventListener listener;
}
