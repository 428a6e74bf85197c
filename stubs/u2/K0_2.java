// Stand-in for the deferred attribution cache state: cached and older than a day.
package u2;

public final class K0_2 {
    public final t0_2 a;

    public K0_2(t0_2 a) { this.a = a; }

    public boolean c() { return a.E.V.e() != null; }
    public boolean d() { return System.currentTimeMillis() - a.E.W.a() > 86400000L; }
}
