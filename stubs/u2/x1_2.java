// Stand-in for a trigger URI with its timestamp and source.
package u2;

public final class x1_2 {
    public final String x;
    public final long y;
    public final int z;

    public x1_2(String x, long y, int z) { this.x = x; this.y = y; this.z = z; }
}
