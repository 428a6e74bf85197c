// Stand-in for the result receiver of a dynamite service request.
package com.google.android.gms.internal.measurement;

public interface a0_2 extends Z_2 {
}
