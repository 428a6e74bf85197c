// Stand-in for the TCF preference listener: a change to an IABTCF_ key schedules the TCF read.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import u2.J0_2;

public final class y2_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    final J0_2 a;

    public y2_2(int kind, J0_2 a) { this.a = a; }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences p, String key) {
        if (key != null && key.startsWith("IABTCF_")) a.T.b(500L);
    }
}
