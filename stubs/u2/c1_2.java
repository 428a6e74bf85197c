// Stand-in for the measurement service client: queues calls until a service (H_2) is handed in.
package u2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class c1_2 extends a0.c_2 {
    public H_2 B;
    public final ArrayList<Runnable> K = new ArrayList<>();
    public P0_2 N;

    public c1_2(t0_2 o) { super(o); }

    public void A() { t(); }
    public void z() { if (!z) throw new IllegalStateException("Not initialized"); }

    // Connected: run the queued calls.
    public void C(H_2 service) {
        r();
        B = service;
        for (Runnable k : K) k.run();
        K.clear();
    }

    public void E(Runnable call) {
        r();
        if (B != null) call.run();
        else {
            K.add(call);
            F();
        }
    }

    public void F() { if (B == null) g().L.c("Connecting to the measurement service"); }
    public void G() { B = null; }
    public boolean I() { return p().x0() > 0; }
    public boolean J() { return B != null; }

    // Restarts the idle timer that drops the service after a minute without calls.
    public void L() {
        if (N == null) N = new P0_2(this, x, 1);
        N.b(60000L);
    }

    public J1_2 M(boolean full) { return new J1_2(); }

    public void B(AtomicReference<String> appInstanceId) {
        r();
        z();
        E(new y0_2(this, M(false), appInstanceId, 3));
    }
}
