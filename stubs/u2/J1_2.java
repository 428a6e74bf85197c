// Stand-in for the app data sent with service calls: package and GMP app ID.
package u2;

public final class J1_2 {
    public final String x, y;

    public J1_2(String x, String y) { this.x = x; this.y = y; }
}
