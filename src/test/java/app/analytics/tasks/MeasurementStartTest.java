package app.analytics.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.g0_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import u2.H0_2;
import u2.t0_2;

@RunWith(RobolectricTestRunner.class)
public class MeasurementStartTest {
    static void work(t0_2 rt, Runnable r) throws Exception {
        FutureTask<Void> f = new FutureTask<>(r, null);
        rt.G.A(f);
        f.get(10, TimeUnit.SECONDS);
    }

    static t0_2 start(Bundle consent) throws Exception {
        t0_2 rt = new t0_2(RuntimeEnvironment.getApplication());
        work(rt, new MeasurementTask(new H0_2(1L, consent == null ? null : new g0_2("app", consent)), 2, rt));
        return rt;
    }

    static SharedPreferences prefs() { return RuntimeEnvironment.getApplication().getSharedPreferences("measurement.prefs", 0); }

    static Bundle meta() {
        Application app = RuntimeEnvironment.getApplication();
        if (app.getApplicationInfo().metaData == null) app.getApplicationInfo().metaData = new Bundle();
        return app.getApplicationInfo().metaData;
    }

    static boolean logged(String message) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.equals(message));
    }

    static Bundle bundle(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    @Test
    public void startInitializesOnceAndRegistersTriggerReceiver() throws Exception {
        t0_2 rt = start(null);
        assertTrue(rt.V);
        assertEquals(4, rt.c0);
        assertEquals(4, rt.e0.get());
        assertTrue(logged("App measurement initialized, version: 114010"));
        assertFalse(logged("Not all components initialized"));
        assertTrue(logged("Uploading is not possible. App measurement disabled"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(w ->
                w.broadcastReceiver instanceof W0.d && w.intentFilter.hasAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")));
        assertTrue(prefs().getBoolean("start_completed", false));
        ExecutionException e = assertThrows(ExecutionException.class, () -> work(rt, new MeasurementTask(new H0_2(1L, null), 2, rt)));
        assertEquals("Can't initialize twice", e.getCause().getMessage());
    }

    @Test
    public void consentFromBundleThenManifestDefaultsWhichOutrankIt() throws Exception {
        start(bundle("other", "x"));
        assertFalse(prefs().contains("consent_settings") || prefs().contains("dma_consent_settings"));
        start(bundle("ad_storage", "denied", "ad_user_data", "granted", "ad_personalization", "denied"));
        assertEquals(30, prefs().getInt("consent_source", 100));
        assertEquals("0-", prefs().getString("consent_settings", null));
        assertEquals("30:1", prefs().getString("dma_consent_settings", null));
        assertEquals("false", prefs().getString("allow_personalized_ads", null));

        meta().putBoolean("google_analytics_default_allow_analytics_storage", false);
        meta().putBoolean("google_analytics_default_allow_ad_user_data", false);
        start(null);
        assertEquals(-10, prefs().getInt("consent_source", 100));
        assertEquals("-0", prefs().getString("consent_settings", null));
        assertEquals("-10:0", prefs().getString("dma_consent_settings", null));

        meta().clear();
        start(bundle("ad_storage", "granted", "ad_personalization", "granted"));
        assertEquals("-0", prefs().getString("consent_settings", null));
        assertEquals("false", prefs().getString("allow_personalized_ads", null));
    }

    @Test
    public void firstOpenStoredOnceAndAppIdChangeWipesAllButMeasurementEnabled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(new ComponentName(app, "com.google.android.gms.measurement.AppMeasurementReceiver"));
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName(app, "com.google.android.gms.measurement.AppMeasurementService"));
        meta().putString("google_app_id", "1:a");
        prefs().edit().putInt("consent_source", 30).putString("dma_consent_settings", "30:1").commit();
        t0_2 first = start(null);
        assertEquals(-10, prefs().getInt("consent_source", 100));
        assertEquals("-10:-", prefs().getString("dma_consent_settings", null));
        Thread.sleep(5);
        start(null);
        assertEquals(first.f0, prefs().getLong("first_open_time", 0));
        assertEquals("1:a", prefs().getString("gmp_app_id", null));

        prefs().edit().putBoolean("measurement_enabled", false).putString("other", "x").commit();
        meta().putString("google_app_id", "1:b");
        t0_2 third = start(null);
        assertTrue(logged("Rechecking which service to use due to a GMP App Id change"));
        assertNull(prefs().getString("other", null));
        assertFalse(prefs().getBoolean("measurement_enabled", true));
        assertEquals(third.f0, prefs().getLong("first_open_time", 0));
        assertEquals("1:b", prefs().getString("gmp_app_id", null));
    }
}
