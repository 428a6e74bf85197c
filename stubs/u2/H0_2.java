// Stand-in for the measurement start parameters.
package u2;

import com.google.android.gms.internal.measurement.g0_2;

public final class H0_2 {
    public final long f;
    public final g0_2 g;

    public H0_2(long f, g0_2 g) { this.f = f; this.g = g; }
}
