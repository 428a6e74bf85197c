// Stand-in for the measurement dynamite service over a runtime (x).
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.a0_2;

import u2.t0_2;

public class AppMeasurementDynamiteService {
    public t0_2 x;

    public AppMeasurementDynamiteService(t0_2 x) { this.x = x; }

    // Answers whether data collection is enabled (1) or not (0).
    public static void answerRequest(AppMeasurementDynamiteService s, a0_2 request) {
        s.x.I.O(request, s.x.j() ? 1L : 0L);
    }
}
