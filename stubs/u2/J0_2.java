// Stand-in for the measurement frontend: consent, DMA, user properties, trigger URI queue, interceptor.
package u2;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.FutureTask;

import Y0.l_2;

import app.analytics.tasks.MeasurementTask;

public class J0_2 extends a0.c_2 {
    public l_2 B;
    public boolean G;
    public int H = 1;
    public P0_2 J, T;
    public final K0_2 P;
    public com.google.android.gms.internal.measurement.y2_2 S;
    public final ArrayDeque<x1_2> U = new ArrayDeque<>();

    public J0_2(t0_2 o) {
        super(o);
        P = new K0_2(o);
    }

    public N_2 s() { return ((t0_2) x).n(); }
    public c1_2 w() { return ((t0_2) x).p(); }
    public a0.c_2 x() { return this; }
    public void z() { if (!z) throw new IllegalStateException("Not initialized"); }
    public ArrayDeque<x1_2> O() { return U; }

    // Registers (records) the next queued trigger URI unless one is in flight (G); its callback, MeasurementTask 23,
    // goes on to the next.
    public void T() {
        r();
        x1_2 u = G ? null : U.poll();
        if (u == null) return;
        G = true;
        FutureTask<Void> registration = new FutureTask<>(() -> o().C(u), null);
        registration.run();
        new MeasurementTask(registration, 23, new Y0.e_2(u, this)).run();
    }

    public void M(D0_2 c, boolean fromStart) {
        SharedPreferences p = o().z();
        if (D0_2.h(c.b, p.getInt("consent_source", 100))) {
            p.edit().putString("consent_settings", c.e()).putInt("consent_source", c.b).apply();
        }
    }

    public void L(D0_2 c) {}

    public void K(t_2 d, boolean fromStart) {
        SharedPreferences p = o().z();
        if (D0_2.h(d.a, t_2.c(p.getString("dma_consent_settings", null)).a)) {
            p.edit().putString("dma_consent_settings", d.b).apply();
        }
    }

    public void J(String origin, String name, String value, boolean fromApp, long time) {
        o().z().edit().putString(name, value).apply();
    }

    public void E(Boolean enabled, boolean fromStart) {
        SharedPreferences.Editor e = o().z().edit();
        (enabled == null ? e.remove("measurement_enabled") : e.putBoolean("measurement_enabled", enabled)).apply();
    }

    public void S() { o().z().edit().putString("stored_tcf_param", o().y().getString("IABTCF_TCString", null)).apply(); }

    public void P() {
        c1_2 c = w();
        c.E(new y0_2(c, c.M(true), null, 2));
    }

    public void V(String appInstanceId) {}
}
