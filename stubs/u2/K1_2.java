// Stand-in for a user property: name and value (null when cleared).
package u2;

public final class K1_2 {
    public final String x;
    public final Object y;

    public K1_2(String x, Object y) { this.x = x; this.y = y; }

    public Object a() { return y; }
}
