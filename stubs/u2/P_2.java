// Stand-in for the local measurement data store (its database file).
package u2;

public class P_2 extends a0.c_2 {
    public P_2(t0_2 o) { super(o); }

    public void A() { t(); }
    public void D() { a().deleteDatabase("measurement_local.db"); }
}
