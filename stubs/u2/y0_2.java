// Stand-in for a call to the measurement service, run once the service client is connected.
package u2;

import android.os.RemoteException;

public class y0_2 implements Runnable {
    public final c1_2 a;
    public final J1_2 b;
    public final Object c;
    public final int d;

    public y0_2(c1_2 a, J1_2 b, Object c, int d) { this.a = a; this.b = b; this.c = c; this.d = d; }

    public void run() {
        try {
            a.B.c(d, b, c);
            a.L();
        } catch (RemoteException e) {
            a.g().D.b(e, "Failed to send to the service");
        }
    }
}
