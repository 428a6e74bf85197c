// Stand-in for the current screen: name, class and ID.
package u2;

public final class Y0_2 {
    public final String a, b;
    public final long c;

    public Y0_2(String a, String b, long c) { this.a = a; this.b = b; this.c = c; }
}
