// Stand-in for the measurement init parameters: origin and consent bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class g0_2 {
    public final String B;
    public final Bundle D;

    public g0_2(String B, Bundle D) { this.B = B; this.D = D; }
}
