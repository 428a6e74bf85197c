// Stand-in for the runtime's scheduled tasks: 0 registers queued trigger URIs, 1 drops an idle service, 2 reads TCF data.
package u2;

public final class P0_2 extends r_2 {
    final Object d;
    final int e;

    public P0_2(Object d, A0_2 owner, int e) {
        super(owner);
        this.d = d;
        this.e = e;
    }

    public void c() {
        if (e == 1) ((c1_2) d).G();
        else if (e == 0) ((J0_2) d).T();
        else ((J0_2) d).S();
    }
}
