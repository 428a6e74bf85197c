/*
 * Robolectric tests that drive a measurement runtime by running MeasurementTask instances chosen
 * by a numeric kind, either directly on the test thread or on the runtime's executor through
 * work(). Results are read back from the measurement.prefs preferences, FA-tagged log lines, and a
 * fake service that records what it receives. Each start() builds a fresh runtime, while
 * preferences and metadata persist across starts within one test, which is how the tests check
 * what a restart keeps.
 */
package app.analytics.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import u2.D0_2;
import u2.F0_2;
import u2.H0_2;
import u2.H1_2;
import u2.H_2;
import u2.J1_2;
import u2.K1_2;
import u2.Y0_2;
import u2.n1_2;
import u2.r_2;
import u2.t0_2;
import u2.t_2;
import u2.u0_2;
import u2.x1_2;

@RunWith(RobolectricTestRunner.class)
public class MeasurementRuntimeTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The fake service's calls in arrival order, kept as strings so a whole sequence can be
     * compared with one assertEquals.
     */
    final List<Object> calls = new ArrayList<>();
    final H_2 service = new H_2() {
        // Recorded as "id name class package", so a null screen shows up as "0 null null <pkg>".
        public void A3(long id, String name, String cls, String pkg) { calls.add(id + " " + name + " " + cls + " " + pkg); }
        public void c(int kind, J1_2 a, Object arg) { calls.add(kind + " " + arg); }
    };

    static long count(String message) {
        // Counts exact matches only, so a message with extra text is not counted.
        return ShadowLog.getLogsForTag("FA").stream().filter(l -> l.msg.equals(message)).count();
    }

    static void work(t0_2 rt, Runnable r) throws Exception {
        // The FutureTask lets the test block until the runnable has finished on the executor.
        // Whatever it threw comes back as the cause of an ExecutionException, and a run longer
        // than 10 seconds fails with TimeoutException.
        FutureTask<Void> f = new FutureTask<>(r, null);
        rt.G.A(f);
        f.get(10, TimeUnit.SECONDS);
    }

    t0_2 start(Bundle consent) throws Exception {
        t0_2 rt = new t0_2(app);
        // Kind 2 with H0_2 starts the runtime; a null consent bundle passes null rather than an
        // empty g0_2.
        work(rt, new MeasurementTask(new H0_2(1L, consent == null ? null : new g0_2("app", consent)), 2, rt));
        return rt;
    }

    SharedPreferences prefs() { return app.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE); }

    Bundle meta() {
        // The application info may carry no metadata bundle, so one is created before tests add
        // keys to it.
        if (app.getApplicationInfo().metaData == null) app.getApplicationInfo().metaData = new Bundle();
        return app.getApplicationInfo().metaData;
    }

    static boolean logged(String message) { return count(message) > 0; }

    static Bundle bundle(String... kv) {
        Bundle b = new Bundle();
        // Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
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
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w ->
                w.broadcastReceiver instanceof W0.d && w.intentFilter.hasAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")));
        assertTrue(prefs().getBoolean("start_completed", false));
        // A second kind-2 run on the same runtime must fail; its message is read from the cause
        // because work() rethrows through FutureTask.get.
        ExecutionException e = assertThrows(ExecutionException.class, () -> work(rt, new MeasurementTask(new H0_2(1L, null), 2, rt)));
        assertEquals("Can't initialize twice", e.getCause().getMessage());
    }

    @Test
    public void consentFromBundleThenManifestDefaultsWhichOutrankIt() throws Exception {
        // A bundle without any consent key writes neither consent preference.
        start(bundle("other", "x"));
        assertFalse(prefs().contains("consent_settings") || prefs().contains("dma_consent_settings"));
        start(bundle("ad_storage", "denied", "ad_user_data", "granted", "ad_personalization", "denied"));
        assertEquals(30, prefs().getInt("consent_source", 100));
        assertEquals("0-", prefs().getString("consent_settings", null));
        assertEquals("30:1", prefs().getString("dma_consent_settings", null));
        assertEquals("false", prefs().getString("allow_personalized_ads", null));

        meta().putBoolean("google_analytics_default_allow_analytics_storage", false);
        meta().putBoolean("google_analytics_default_allow_ad_user_data", false);
        // The metadata defaults replace the bundle values with source -10, even though no bundle
        // is passed.
        start(null);
        assertEquals(-10, prefs().getInt("consent_source", 100));
        assertEquals("-0", prefs().getString("consent_settings", null));
        assertEquals("-10:0", prefs().getString("dma_consent_settings", null));

        meta().clear();
        // With the stored source still at -10, a granting bundle changes neither value, so the
        // bundle's source ranks below the metadata's.
        start(bundle("ad_storage", "granted", "ad_personalization", "granted"));
        assertEquals("-0", prefs().getString("consent_settings", null));
        assertEquals("false", prefs().getString("allow_personalized_ads", null));
    }

    @Test
    public void firstOpenStoredOnceAndAppIdChangeWipesAllButMeasurementEnabled() throws Exception {
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(new ComponentName(app, "com.google.android.gms.measurement.AppMeasurementReceiver"));
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName(app, "com.google.android.gms.measurement.AppMeasurementService"));
        meta().putString("google_app_id", "1:a");
        // Seeded source-30 consent; a start with no bundle still replaces it with -10 and rewrites
        // the DMA string.
        prefs().edit().putInt("consent_source", 30).putString("dma_consent_settings", "30:1").commit();
        t0_2 first = start(null);
        assertEquals(-10, prefs().getInt("consent_source", 100));
        assertEquals("-10:-", prefs().getString("dma_consent_settings", null));
        // Sleeping makes any second first-open time differ from the first, so the equality below
        // proves the value was written once.
        Thread.sleep(5);
        start(null);
        assertEquals(first.f0, prefs().getLong("first_open_time", 0));
        assertEquals("1:a", prefs().getString("gmp_app_id", null));

        // Both keys are set so the app ID change can be seen wiping one preference and keeping the
        // other.
        prefs().edit().putBoolean("measurement_enabled", false).putString("other", "x").commit();
        meta().putString("google_app_id", "1:b");
        t0_2 third = start(null);
        assertTrue(logged("Rechecking which service to use due to a GMP App Id change"));
        assertNull(prefs().getString("other", null));
        // The default of true means this passes only if measurement_enabled is still stored as
        // false.
        assertFalse(prefs().getBoolean("measurement_enabled", true));
        // After the wipe, first_open_time is written again and now matches the third runtime.
        assertEquals(third.f0, prefs().getLong("first_open_time", 0));
        assertEquals("1:b", prefs().getString("gmp_app_id", null));
    }

    @Test
    public void scheduledTaskFiresOnceOnTheWorkerAfterRepostFromMain() throws Exception {
        t0_2 rt = new t0_2(app);
        AtomicInteger runs = new AtomicInteger();
        AtomicReference<Thread> on = new AtomicReference<>();
        r_2 task = new r_2(rt) {
            public void c() { runs.incrementAndGet(); on.set(Thread.currentThread()); }
        };
        task.b(100L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Waiting on an empty work item gives the task reposted from the main looper time to run
        // on the executor before the counts are read.
        work(rt, () -> {});
        assertEquals(1, runs.get());
        assertSame(rt.G.w, on.get());
        // Kind 1 with the same task afterwards does not run it a second time.
        work(rt, new MeasurementTask(rt, 1, task));
        assertEquals(1, runs.get());
    }

    @Test
    public void conditionalUserPropertySetOrClearedForKnownAppsOnly() throws Exception {
        t0_2 rt = new t0_2(app);
        H1_2 up = new H1_2(rt);
        u0_2 binder = new u0_2(up);
        String pkg = app.getPackageName();
        // Kind 3 keeps the property only for this app's package; the entry for "other" is dropped.
        work(rt, new MeasurementTask(new u2.g_2(pkg, new K1_2("p", "v")), 3, binder));
        work(rt, new MeasurementTask(new u2.g_2("other", new K1_2("p", "v")), 3, binder));
        assertEquals(Arrays.asList(pkg + "/p"), new ArrayList<>(up.Q.keySet()));
        // A null value for an existing property removes it.
        work(rt, new MeasurementTask(new u2.g_2(pkg, new K1_2("p", null)), 3, binder));
        assertTrue(up.Q.isEmpty());
    }

    @Test
    public void measurementEnabledAppliedAndReportedToDynamiteRequest() throws Exception {
        t0_2 rt = start(null);
        List<Bundle> got = new ArrayList<>();
        // Kind 9 runs directly on the test thread, and each kind-4 request that follows reads the
        // flag back under "r": 0 after false, 1 after true.
        new MeasurementTask(false, 9, rt.M).run();
        assertFalse(rt.j());
        new MeasurementTask(new AppMeasurementDynamiteService(rt), 4, (a0_2) got::add).run();
        new MeasurementTask(true, 9, rt.M).run();
        new MeasurementTask(new AppMeasurementDynamiteService(rt), 4, (a0_2) got::add).run();
        assertEquals(0L, got.get(0).getLong("r"));
        assertEquals(1L, got.get(1).getLong("r"));
    }

    @Test
    public void appValueChangeClearsAppInstanceIdOnlyOnRealChange() throws Exception {
        t0_2 rt = start(null);
        rt.E.F.f("id");
        new MeasurementTask(rt.M, 5, "a").run();
        // Setting "a" the first time and then again leaves the seeded ID in place; only replacing
        // "a" with "b" clears it.
        new MeasurementTask(rt.M, 5, "a").run();
        assertEquals("a", rt.T.O);
        assertEquals("id", rt.E.F.e());
        new MeasurementTask(rt.M, 5, "b").run();
        assertNull(rt.E.F.e());
    }

    @Test
    public void onlyNewOrNewerTriggerUrisQueuedAndRegisteredInTurn() throws Exception {
        t0_2 rt = start(null);
        // Stored state is u1 at 100 for source 1. The batch brings a newer u1, an older u1 and a
        // new u2.
        rt.E.C(new x1_2("u1", 100L, 1));
        List<x1_2> uris = Arrays.asList(new x1_2("u1", 200L, 1), new x1_2("u1", 50L, 1), new x1_2("u2", 10L, 2));
        work(rt, new MeasurementTask(rt.M, 6, uris));
        // Source 1 ends at 200, not 50, so the older u1 was skipped; source 2 gets the new u2 at
        // 10.
        assertEquals(200L, (long) rt.E.A().get(1));
        assertEquals(10L, (long) rt.E.A().get(2));
        assertTrue(logged("Successfully registered trigger URI: u2"));
    }

    @Test
    public void sessionIdSentOnlyWithConsentAndUnexpired() throws Exception {
        t0_2 rt = start(null);
        List<Bundle> got = new ArrayList<>();
        Z_2 receiver = got::add;
        // With 42 seeded and a current timestamp, the first kind-7 request gets 42 under "r".
        rt.E.P.b(42L);
        rt.E.O.b(System.currentTimeMillis());
        new MeasurementTask(receiver, 7, rt.M).run();
        assertEquals(42L, got.get(0).getLong("r"));
        // A zero timestamp makes the second request get null.
        rt.E.O.b(0L);
        new MeasurementTask(receiver, 7, rt.M).run();
        rt.E.O.b(System.currentTimeMillis());
        // Denying analytics storage while the timestamp is current also yields null and logs the
        // reason.
        rt.M.M(D0_2.c(0, bundle("analytics_storage", "denied")), true);
        new MeasurementTask(receiver, 7, rt.M).run();
        // In both refused cases the receiver is still called, with null.
        assertEquals(Arrays.asList(got.get(0), null, null), got);
        assertTrue(logged("Analytics storage consent denied; will not get session id"));
    }

    @Test
    public void dmaConsentStoredAndSentOnlyFromHigherPrecedence() throws Exception {
        t0_2 rt = start(null);
        // Source 10 is stored on the executor; once the service is attached, the fake service has
        // received that string once, with kind 0.
        work(rt, new MeasurementTask(new t_2(10, F0_2.GRANTED, null, null), 8, rt.M));
        work(rt, () -> rt.R.C(service));
        assertEquals("10:1", prefs().getString("dma_consent_settings", null));
        assertEquals(Arrays.asList("0 10:1"), calls);
        // Source 30 ranks below the stored 10, so neither the preference nor the service changes;
        // only a log line records it.
        work(rt, new MeasurementTask(new t_2(30, F0_2.DENIED, null, null), 8, rt.M));
        assertEquals("10:1", prefs().getString("dma_consent_settings", null));
        assertEquals(1, calls.size());
        assertTrue(logged("Lower precedence consent source ignored, proposed source: 30"));
    }

    @Test
    public void currentScreenSentWithNullAsZeroOrLoggedWithoutService() throws Exception {
        t0_2 rt = start(null);
        // With no service attached the screen is not sent, and a failure is logged instead.
        new MeasurementTask(new Y0_2("s", "S", 5L), 10, rt.R).run();
        assertTrue(logged("Failed to send current screen to service"));
        rt.R.B = service;
        new MeasurementTask(new Y0_2("s", "S", 5L), 10, rt.R).run();
        // A null screen is still sent, with 0 and nulls in place of its fields.
        new MeasurementTask(null, 10, rt.R).run();
        assertEquals(Arrays.asList("5 s S " + app.getPackageName(), "0 null null " + app.getPackageName()), calls);
    }

    @Test
    public void eventInterceptorSetOnceAndClearedByNull() throws Exception {
        t0_2 rt = start(null);
        AppMeasurementDynamiteService s = new AppMeasurementDynamiteService(rt);
        Y0.l_2 a = new Y0.l_2() {}, b = new Y0.l_2() {};
        work(rt, new MeasurementTask(a, 11, s));
        // Setting the same interceptor again is accepted; a different one throws, and null clears
        // it.
        work(rt, new MeasurementTask(a, 11, s));
        assertSame(a, rt.M.B);
        ExecutionException e = assertThrows(ExecutionException.class, () -> work(rt, new MeasurementTask(b, 11, s)));
        assertEquals("EventInterceptor already set.", e.getCause().getMessage());
        work(rt, new MeasurementTask(null, 11, s));
        assertNull(rt.M.B);
    }

    @Test
    public void serviceDisconnectClearsOnceAndAsksReconnect() throws Exception {
        t0_2 rt = start(null);
        rt.R.B = service;
        n1_2 connection = new n1_2(rt.R);
        connection.onServiceDisconnected(new ComponentName("p", "c"));
        // On the second disconnect the service is already cleared, so it neither logs nor
        // reconnects again.
        connection.onServiceDisconnected(new ComponentName("p", "c"));
        work(rt, () -> {});
        assertNull(rt.R.B);
        assertEquals(1, count("Disconnected from device MeasurementService: ComponentInfo{p/c}"));
        assertEquals(1, count("Connecting to the measurement service"));
    }

    @Test
    public void uploaderQueuesWorkUntilStartedThenRunsItInOrder() throws Exception {
        t0_2 rt = new t0_2(app);
        H1_2 up = new H1_2(rt);
        List<String> ran = new ArrayList<>();
        // Work handed to the uploader before kind 15 is held, not run.
        work(rt, new MeasurementTask(up, () -> ran.add("a")));
        work(rt, new MeasurementTask(up, () -> ran.add("b")));
        assertTrue(ran.isEmpty());
        // Kind 15 with null starts the uploader and releases the held work in submission order;
        // later work runs at once.
        work(rt, new MeasurementTask(null, 15, up));
        assertEquals(Arrays.asList("a", "b"), ran);
        work(rt, new MeasurementTask(up, () -> ran.add("c")));
        assertEquals(Arrays.asList("a", "b", "c"), ran);
    }

    @Test
    public void uploaderStartDeletesStaleTriggerUrisBothWaysAndStampsFirstStartOnce() throws Exception {
        t0_2 rt = new t0_2(app);
        long now = System.currentTimeMillis(), day = 86400000L;
        SQLiteDatabase db = app.openOrCreateDatabase("measurement.db", 0, null);
        db.execSQL("CREATE TABLE trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
        // Rows 20 days in the past, now, and 20 days in the future.
        for (long t : new long[] {now - 20 * day, now, now + 20 * day}) {
            db.execSQL("INSERT INTO trigger_uris VALUES ('u', ?, 1)", new Object[] {t});
        }
        // Closed before the uploader opens the same database.
        db.close();
        H1_2 up = new H1_2(rt);
        work(rt, new MeasurementTask(null, 15, up));
        // Only the current row is left; both rows 20 days away from now were deleted.
        try (Cursor c = up.z.y().rawQuery("SELECT timestamp_millis FROM trigger_uris", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(now, c.getLong(0));
        }
        assertTrue(logged("Deleted stale trigger uris. rowsDeleted: 2"));
        assertTrue(up.J);
        // Stamped once: a second uploader started 5 ms later leaves the value unchanged.
        long first = up.F.F.a();
        assertTrue(first > 0);
        Thread.sleep(5);
        work(rt, new MeasurementTask(null, 15, new H1_2(rt)));
        assertEquals(first, up.F.F.a());
    }
}
