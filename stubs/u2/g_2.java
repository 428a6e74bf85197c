// Stand-in for a conditional user property: app ID and property.
package u2;

public final class g_2 {
    public final String x;
    public final K1_2 z;

    public g_2(String x, K1_2 z) { this.x = x; this.z = z; }
}
