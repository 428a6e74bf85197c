// Stand-in for the ads SDK's no-op ad loader, which only reports a failed load.
package adstubs;

public class NoOpAdLoader {
    public final Config config = new Config();

    public static class Config {
        public AdEventListener listener;
    }
}
