// Stand-in for the engagement tracker: C holds when engagement started.
package u2;

public class t1_2 extends a0.c_2 {
    public final e0 C;

    public t1_2(t0_2 o) {
        super(o);
        C = new e0(o.E::z, "engagement_start");
    }
}
