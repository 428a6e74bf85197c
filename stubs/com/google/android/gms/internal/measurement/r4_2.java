// Stand-in for the flag cache warm-up (flags here are plain values, nothing to load).
package com.google.android.gms.internal.measurement;

public final class r4_2 {
    public static void a() {}
}
