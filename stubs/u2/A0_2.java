// Stand-in for the measurement runtime host that components and scheduled tasks reach their services through.
package u2;

import android.content.Context;

public interface A0_2 {
    Context a();
    U_2 g();
    void h();
    n0_2 q();
}
