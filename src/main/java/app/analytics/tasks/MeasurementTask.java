/*
 * Runs one of many unrelated jobs on a worker thread, chosen by taskId in run(), with inputs held
 * in two untyped fields that each case casts to the types it expects. Case 2 performs a long
 * startup sequence in initializeMeasurement: it builds and initializes components on the object in
 * secondArg, resolves storage and DMA consent defaults, registers broadcast and preference
 * listeners, reconciles stored app IDs and schedules a trigger-URI fetch. Other cases store or
 * reuse an app set ID, chain task continuations and listener callbacks, apply consent and screen
 * updates, set up the upload components and unregister network callbacks. The constructor used
 * must place each argument in the slot its case reads, or run() fails with a ClassCastException.
 */
package app.analytics.tasks;

import L1.F_2;

import Y0.l_2;

import Z0.o_2;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.px;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.y2_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import e6.p_2;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import r1.m_2;

import u2.A0_2;
import u2.C0_2;
import u2.D0_2;
import u2.F0_2;
import u2.G_2;
import u2.H0_2;
import u2.H1_2;
import u2.H_2;
import u2.J0_2;
import u2.J1_2;
import u2.K0_2;
import u2.N_2;
import u2.P0_2;
import u2.P1_2;
import u2.P_2;
import u2.S1_2;
import u2.U_2;
import u2.V_2;
import u2.W0_2;
import u2.X0_2;
import u2.Y0_2;
import u2.c0_2;
import u2.c1_2;
import u2.d1_2;
import u2.e0;
import u2.f0_2;
import u2.h0_2;
import u2.j0_2;
import u2.j1_2;
import u2.n0_2;
import u2.n1_2;
import u2.q1_2;
import u2.r1_2;
import u2.r_2;
import u2.s0_2;
import u2.t0_2;
import u2.t1_2;
import u2.t_2;
import u2.u0_2;
import u2.v_2;
import u2.x1_2;
import u2.y0_2;
import u2.y1_2;
import u2.z_2;

/**
 * All state is in three final fields written once by a constructor, so a wrong argument type or
 * order is not detected until run() performs its casts.
 */
public final class MeasurementTask implements Runnable {
    /**
     * Selects the branch in run(); values 0 through 28 have their own case, and any other value
     * takes the default branch, which casts firstArg to y6.l_2.
     */
    public final int taskId;
    /**
     * Their meaning depends on taskId; for example, case 0 reads an AppSetIdStore from firstArg
     * and a completion callback from secondArg, while case 2 reads the init parameters from
     * firstArg and the runtime from secondArg.
     */
    public final Object firstArg, secondArg;

    /**
     * Takes the arguments in field order: firstArg, then taskId, then secondArg.
     */
    public MeasurementTask(Object firstArg, int taskId, Object secondArg) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Takes secondArg first and firstArg second; calling this constructor in place of the other
     * swaps both casts in run().
     */
    public MeasurementTask(Object secondArg, Object firstArg, int taskId) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Order matters here: every component is created and stored on the runtime before later steps
     * read it through the runtime's accessors. Each guarded init block throws
     * IllegalStateException if its z flag is already set, so this can run only once per runtime.
     */
    private final void initializeMeasurement() {
        t0_2 runtime = (t0_2) this.secondArg;
        H0_2 params = (H0_2) this.firstArg;

        n0_2 scheduler = runtime.G;
        t0_2.f(scheduler);
        scheduler.r();

        // The new components are stored in runtime fields S, T, Q and R so that later calls such
        // as runtime.n() and runtime.p() find them.
        v_2 coreComponent = new v_2(runtime);
        coreComponent.t();
        runtime.S = coreComponent;

        long initValue = params.f;
        // appInfo has N and O reset and G taken from params.f before A() runs, so A() sees these
        // values.
        N_2 appInfo = new N_2(runtime);
        appInfo.N = 0L;
        appInfo.O = null;
        appInfo.G = initValue;
        appInfo.A();
        runtime.T = appInfo;

        P_2 dataStore = new P_2(runtime);
        dataStore.A();
        runtime.Q = dataStore;

        c1_2 serviceClient = new c1_2(runtime);
        serviceClient.A();
        runtime.R = serviceClient;

        // Each of the following blocks uses the same pattern: reject a second init through the z
        // flag, run the init method, increment runtime.e0 and then set z. Because z is set after
        // the init call, an init that throws leaves z false.
        P1_2 utils = runtime.I;
        if (utils.z) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.i0();
        ((t0_2) utils.x).e0.incrementAndGet();
        utils.z = true;

        c0_2 store = runtime.E;
        if (store.z) {
            throw new IllegalStateException("Can't initialize twice");
        }
        store.w();
        ((t0_2) store.x).e0.incrementAndGet();
        store.z = true;

        if (appInfo.z) {
            throw new IllegalStateException("Can't initialize twice");
        }
        appInfo.E();
        ((t0_2) appInfo.x).e0.incrementAndGet();
        appInfo.z = true;

        W0_2 statusComponent = new W0_2(runtime);
        statusComponent.A();
        runtime.U = statusComponent;

        if (statusComponent.z) {
            throw new IllegalStateException("Can't initialize twice");
        }
        statusComponent.D();
        ((t0_2) statusComponent.x).e0.incrementAndGet();
        statusComponent.z = true;

        U_2 logger = runtime.F;
        t0_2.f(logger);
        V_2 infoLog = logger.J;
        infoLog.b(114010L, "App measurement initialized, version");

        t0_2.f(logger);
        infoLog.c("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");

        String debugAppName = appInfo.B();
        // The debug-mode hint is logged only when runtime.y is empty; its wording depends on
        // whether utils.t0 accepts debugAppName with runtime.D.A.
        if (TextUtils.isEmpty(runtime.y)) {
            String message;
            if (utils.t0(debugAppName, runtime.D.A)) {
                t0_2.f(logger);
                message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
            } else {
                t0_2.f(logger);
                message = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + debugAppName;
            }

            infoLog.c(message);
        }

        t0_2.f(logger);
        logger.K.c("Debug-level message logging enabled");
        // runtime.c0 is the expected number of component inits and e0 counts those that ran; a
        // mismatch is only logged and does not stop initialization.
        int expectedCount = runtime.c0;
        AtomicInteger initializedCount = runtime.e0;

        if (expectedCount != initializedCount.get()) {
            t0_2.f(logger);
            logger.D.a(expectedCount, initializedCount.get(), "Not all components initialized");
        }

        // V is set to true after every component init has run and before receivers, consent and
        // listeners are set up.
        runtime.V = true;
        g0_2 initParams = params.g;

        t0_2.f(scheduler);
        scheduler.r();

        G_2 receiverFlag = z_2.L0;
        u2.h_2 config = runtime.D;
        // serviceReady is 1 only when flag L0 is on and runtime.U.C() returns 2, and 0 otherwise.
        // It later decides both receiver registration and the U.B call.
        int serviceReady;

        if (config.B(null, receiverFlag)) {
            t0_2.d(runtime.U);
            serviceReady = runtime.U.C() == 2 ? 1 : 0;
        } else {
            serviceReady = 0;
        }

        r4_2.a();
        boolean triggersEnabled = config.B(null, z_2.Q0);
        // The receiver is registered when flag Q0 is on and utils.z0() returns 1, or otherwise
        // when serviceReady is non-zero. For example, with Q0 on, z0() returning 0 and
        // serviceReady 0, registration is skipped.
        receiverSetup:
        {
            register:
            {
                if (triggersEnabled) {
                    t0_2.e(utils);
                    utils.r();
                    if (utils.z0() == 1L)
                        break register;
                }

                if (serviceReady == 0) {
                    break receiverSetup;
                }
            }

            // Listen for trigger and batch availability broadcasts.
            t0_2.e(utils);
            utils.r();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            // BATCHES_AVAILABLE is added only when flag L0 is on; TRIGGERS_AVAILABLE is always
            // added once this point is reached.
            if (utils.m().B(null, receiverFlag)) {
                filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            }

            t0_2 owner = (t0_2) utils.x;
            W0.d
                    receiver = new W0.d(owner, 8, 0);
            A.g_2.c(utils.a(), receiver, filter);
            utils.g().K.c("Registered app receiver");
        }

        // Passes the value of flag z_2.y to U.B, only when serviceReady is non-zero.
        if (serviceReady != 0) {
            t0_2.d(runtime.U);
            runtime.U.B((Long) z_2.y.a(null));
        }

        t0_2.e(store);
        D0_2 consent = store.B();
        F0_2 adStorageDefault = config.y("google_analytics_default_allow_ad_storage", false);
        F0_2 analyticsStorageDefault = config.y("google_analytics_default_allow_analytics_storage", false);
        F0_2 uninitialized = F0_2.UNINITIALIZED;
        C0_2 analyticsStorage = C0_2.ANALYTICS_STORAGE;
        J0_2 frontend = runtime.M;
        D0_2 newConsent;
        // Produces newConsent in one of three ways. Manifest defaults are used, with source -10,
        // when either storage default is not UNINITIALIZED and D0_2.h accepts -10 against the
        // stored consent_source (100 when absent). Otherwise, if a GMP app ID exists and the
        // current source is 0, 10, 30 or 40, an empty consent with source -10 is applied
        // unpersisted and newConsent stays null. Otherwise the init bundle is tried with source
        // 30.
        resolveConsent:
        {
            if (adStorageDefault != uninitialized || analyticsStorageDefault != uninitialized) {
                if (D0_2.h(-10, store.z().getInt("consent_source", 100))) {
                    EnumMap map = new EnumMap<C0_2, F0_2>(C0_2.class);
                    map.put(C0_2.AD_STORAGE, adStorageDefault);
                    map.put(analyticsStorage, analyticsStorageDefault);

                    newConsent = new D0_2(map, -10);
                    break resolveConsent;
                }
            }
            noConsent:
            {
                if (!TextUtils.isEmpty(runtime.n().C())) {
                    int consentSource = consent.b;
                    if (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 40) {
                        t0_2.c(frontend);
                        frontend.M(new D0_2(-10), false);
                        break noConsent;
                    }
                }

                if (TextUtils.isEmpty(runtime.n().C()) && initParams != null) {
                    Bundle bundle = initParams.D;
                    if (bundle != null) {
                        if (D0_2.h(30, store.z().getInt("consent_source", 100))) {
                            newConsent = D0_2.c(30, bundle);
                            // Keeps the bundle consent only if at least one value is not
                            // UNINITIALIZED. The loop exits to the null result when every value is
                            // UNINITIALIZED, and to resolveConsent at the first value that is set.
                            Iterator iterator = newConsent.a.values().iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break noConsent;
                                }
                            } while (((F0_2) iterator.next()) == uninitialized);
                            break resolveConsent;
                        }
                    }
                }
            }
            newConsent = null;
        }
        // The applied consent replaces the stored one, so frontend.L below always receives the
        // consent that is now in effect.
        if (newConsent != null) {
            t0_2.c(frontend);
            frontend.M(newConsent, true);
            consent = newConsent;
        }

        t0_2.c(frontend);
        frontend.L(consent);
        store.r();
        // The stored DMA settings string, or null when none is stored, is parsed by t_2.c; only
        // its source field a is used for the checks that follow.
        int dmaConsentSource = t_2.c(store.z().getString("dma_consent_settings", null)).a;
        F0_2 adPersonalizationDefault = config.y("google_analytics_default_allow_ad_personalization_signals", true);

        // In this method the ad personalization default from the manifest is only logged, not
        // applied.
        if (adPersonalizationDefault != uninitialized) {
            t0_2.f(logger);
            logger.L.b(adPersonalizationDefault, "Default ad personalization consent from Manifest");
        }

        F0_2 adUserDataDefault = config.y("google_analytics_default_allow_ad_user_data", true);
        // DMA settings follow the same precedence as storage consent. Manifest ad_user_data
        // applies with source -10 when D0_2.h accepts it. Otherwise, with a GMP app ID and a
        // stored source of 0 or 30, an empty source -10 setting is applied. Otherwise the init
        // bundle is considered.
        if (adUserDataDefault != uninitialized && D0_2.h(-10, dmaConsentSource)) {
            t0_2.c(frontend);
            EnumMap adUserData = new EnumMap<C0_2, F0_2>(C0_2.class);
            adUserData.put(C0_2.AD_USER_DATA, adUserDataDefault);

            frontend.K(new t_2(adUserData, -10, null, null), true);
        } else if (!TextUtils.isEmpty(runtime.n().C()) && (dmaConsentSource == 0 || dmaConsentSource == 30)) {
            t0_2.c(frontend);
            frontend.K(new t_2(-10, null, null, null), true);
        } else {
            applyBundleSettings:
            {
                if (TextUtils.isEmpty(runtime.n().C()) && initParams != null) {
                    Bundle bundle = initParams.D;
                    if (bundle != null
                            && D0_2.h(30, dmaConsentSource)) {
                        t_2 bundleSettings = t_2.b(30, bundle);
                        Iterator iterator = bundleSettings.e.values().iterator();

                        // Applies the bundle's DMA settings only if at least one value is not
                        // UNINITIALIZED, using the same early-exit loop as the storage consent
                        // above.
                        do {
                            if (!iterator.hasNext()) {
                                break applyBundleSettings;
                            }
                        } while (((F0_2) iterator.next()) == uninitialized);

                        t0_2.c(frontend);
                        frontend.K(bundleSettings, true);
                    }
                }
            }

            if (TextUtils.isEmpty(runtime.n().C()) && initParams != null) {
                Bundle bundle = initParams.D;
                // allow_personalized_ads is set from the bundle only when store.L.e() is null and
                // t_2.a finds a value in the bundle, with origin initParams.B and the current
                // wall-clock time.
                if (bundle != null
                        && store.L.e() == null) {
                    Boolean personalizedAds = t_2.a(bundle);
                    if (personalizedAds != null) {
                        t0_2.c(frontend);
                        String value = personalizedAds.toString();
                        frontend.J(initParams.B, "allow_personalized_ads", value, false, System.currentTimeMillis());
                    }
                }
            }
        }

        Boolean tcfEnabled = config.A("google_analytics_tcf_data_enabled");
        // A missing tcf flag counts as enabled; only an explicit false skips TCF setup.
        if (tcfEnabled == null || tcfEnabled) {
            t0_2.f(logger);
            logger.K.c("TCF client enabled.");
            t0_2.c(frontend);
            frontend.r();
            frontend.g().K.c("Register tcfPrefChangeListener.");

            // The listener S and the P0_2 in T are created together, once; later calls reuse the
            // same S, so the listener object is not replaced.
            if (frontend.S == null) {
                t0_2 frontendOwner = (t0_2) frontend.x;
                frontend.T = new P0_2(frontend, frontendOwner, 2);
                frontend.S = new y2_2(1, frontend);
            }

            frontend.o().y().registerOnSharedPreferenceChangeListener(frontend.S);
            t0_2.c(frontend);
            frontend.S();
        }

        e0 firstOpenPref = store.E;
        long storedFirstOpen = firstOpenPref.a();
        long firstOpenMillis = runtime.f0;
        // First open is written only when the stored value is 0; a later run leaves the stored
        // value unchanged.
        if (storedFirstOpen == 0L) {
            t0_2.f(logger);
            logger.L.b(firstOpenMillis, "Persisting first open");
            firstOpenPref.b(firstOpenMillis);
        }

        t0_2.c(frontend);
        K0_2 collectionState = frontend.P;
        // Clears stateStore.V when both collectionState.c() and d() are true.
        if (collectionState.c() && collectionState.d()) {
            c0_2 stateStore = collectionState.a.E;
            t0_2.e(stateStore);
            stateStore.V.f(null);
        }

        startup:
        {
            // When runtime.k() is false, only diagnostics are logged, and only if runtime.j() is
            // true. The receiver and service checks are skipped when j2.b_2.a(context).d() or
            // config.E() is true.
            if (!runtime.k()) {
                if (runtime.j()) {
                    t0_2.e(utils);
                    if (!utils.u0("android.permission.INTERNET")) {
                        t0_2.f(logger);
                        logger.D.c("App is missing INTERNET permission");
                    }

                    if (!utils.u0("android.permission.ACCESS_NETWORK_STATE")) {
                        t0_2.f(logger);
                        logger.D.c("App is missing ACCESS_NETWORK_STATE permission");
                    }

                    Context context = runtime.x;
                    if (!j2.b_2.a(context).d() && !config.E()) {
                        if (!P1_2.X(context)) {
                            t0_2.f(logger);
                            logger.D.c("AppMeasurementReceiver not registered/enabled");
                        }

                        if (!P1_2.n0(context)) {
                            t0_2.f(logger);
                            logger.D.c("AppMeasurementService not registered/enabled");
                        }
                    }

                    t0_2.f(logger);
                    logger.D.c("Uploading is not possible. App measurement disabled");
                }
            } else {
                boolean empty = TextUtils.isEmpty(runtime.n().C());
                f0_2 cachedValue = store.F;
                appIdCheck:
                {
                    // The ID bookkeeping below is skipped only when both the GMP app ID and the
                    // AdMob app ID in info.L are empty.
                    if (empty) {
                        N_2 info = runtime.n();
                        info.z();
                        if (TextUtils.isEmpty(info.L)) {
                            break appIdCheck;
                        }
                    }

                    runtime.r();
                    String gmpAppId = runtime.n().C();
                    store.r();
                    String storedGmpAppId = store.z().getString("gmp_app_id", null);
                    N_2 info = runtime.n();
                    info.z();
                    String admobAppId = info.L;
                    store.r();
                    // When P1_2.d0 reports a change between current and stored IDs, all
                    // preferences are wiped except measurement_enabled. That value is read before
                    // clear() and written back afterwards; the order matters because clear() would
                    // erase it.
                    if (P1_2.d0(gmpAppId, storedGmpAppId, admobAppId, store.z().getString("admob_app_id", null))) {
                        t0_2.f(logger);
                        logger.J.c("Rechecking which service to use due to a GMP App Id change");
                        store.r();
                        store.r();
                        Boolean measurementEnabled;
                        if (store.z().contains("measurement_enabled")) {
                            measurementEnabled = store.z().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }

                        SharedPreferences.Editor editor = store.z().edit();
                        editor.clear();
                        editor.apply();
                        if (measurementEnabled != null) {
                            store.r();
                            SharedPreferences.Editor editor2 = store.z().edit();
                            editor2.putBoolean("measurement_enabled", measurementEnabled.booleanValue());
                            editor2.apply();
                        }
                        // After the wipe, Q.D(), R.G() and R.F() run, first open is rewritten with
                        // the runtime value and cachedValue is cleared.
                        t0_2.c(runtime.Q);
                        runtime.Q.D();
                        runtime.R.G();
                        runtime.R.F();
                        firstOpenPref.b(firstOpenMillis);
                        cachedValue.f(null);
                    }

                    // The current IDs are stored whether or not they changed, so the next run
                    // compares against them.
                    String currentGmpAppId = runtime.n().C();
                    store.r();
                    SharedPreferences.Editor editor = store.z().edit();
                    editor.putString("gmp_app_id", currentGmpAppId);
                    editor.apply();
                    N_2 currentInfo = runtime.n();
                    currentInfo.z();
                    String currentAdmobAppId = currentInfo.L;
                    store.r();
                    SharedPreferences.Editor editor2 = store.z().edit();
                    editor2.putString("admob_app_id", currentAdmobAppId);
                    editor2.apply();
                }

                // cachedValue is cleared when analytics storage is not granted, so V below
                // receives null in that case.
                if (!store.B().i(analyticsStorage)) {
                    cachedValue.f(null);
                }

                t0_2.c(frontend);
                frontend.V(cachedValue.e());
                t0_2.e(utils);

                // If the class cannot be loaded, a non-empty rollouts preference is cleared and
                // logged; when the class is present nothing changes.
                try {
                    utils.a().getClassLoader()
                            .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                } catch (ClassNotFoundException e) {
                    f0_2 rolloutsPref = store.U;
                    if (!TextUtils.isEmpty(rolloutsPref.e())) {
                        t0_2.f(logger);
                        logger.G.c("Remote config removed with active feature rollouts");
                        rolloutsPref.f(null);
                    }
                }

                // With no IDs at all, the rest of startup is skipped, but the trigger-URI
                // scheduling and the final store.N update after this block still run.
                if (TextUtils.isEmpty(runtime.n().C())) {
                    N_2 info = runtime.n();
                    info.z();
                    if (TextUtils.isEmpty(info.L)) {
                        break startup;
                    }
                }

                boolean collectionEnabled = runtime.j();
                SharedPreferences preferences = store.A;
                // deferred_analytics_collection is written only when it is absent (or the
                // preferences are null) and the deactivated flag is not true; it stores the
                // opposite of runtime.j().
                if (preferences == null || !preferences.contains("deferred_analytics_collection")) {
                    Boolean deactivated = config.A("firebase_analytics_collection_deactivated");

                    if (deactivated == null || !deactivated) {
                        store.x(!collectionEnabled);
                    }
                }
                if (collectionEnabled) {
                    t0_2.c(frontend);
                    frontend.P();
                }

                t1_2 tracker = runtime.H;
                t0_2.c(tracker);
                tracker.C.O();
                runtime.p().B(new AtomicReference());
                c1_2 client = runtime.p();
                // Sends the bundle held in store.X with app data from M(false) through a y0_2 task
                // built with code 6, after tracker.C.O() and the AtomicReference call to B.
                Bundle bundle = store.X.i();
                client.r();
                client.z();
                J1_2 appData = client.M(false);
                client.E(new y0_2(client, appData, bundle, 6));
            }
        }

        r4_2.a();
        // Trigger URIs are fetched only when flag Q0 is on and utils.z0() returns 1.
        if (config.B(null, z_2.Q0)) {
            t0_2.e(utils);
            utils.r();
            if (utils.z0() == 1L) {
                G_2 bootDelayFlag = z_2.r0;
                if (((Integer) bootDelayFlag.a(null)).intValue() > 0) {
                    // Example: flag r0 = 60 and a random value of 1200 give fetchAt = 61200. At
                    // elapsedRealtime 30000 the delay is 31200 ms and is logged. At 120000 the
                    // difference is negative, so the delay is clamped to 500 and not logged.
                    long fetchAt = new Random().nextInt(5000) + ((Integer) bootDelayFlag.a(null)) * 1000L;
                    long delay = Math.max(500L, fetchAt - SystemClock.elapsedRealtime());
                    if (delay > 500L) {
                        t0_2.f(logger);
                        logger.L.b(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                    }

                    t0_2.c(frontend);
                    frontend.r();
                    // The P0_2 runner in J is created once and reused to schedule the delayed
                    // fetch.
                    if (frontend.J == null) {
                        t0_2 frontendOwner = (t0_2) frontend.x;
                        frontend.J = new P0_2(frontend, frontendOwner, 0);
                    }
                    frontend.J.b(delay);
                } else {
                    t0_2.c(frontend);
                    s0_2 fetchTask = new s0_2(frontend, 0);
                    new Thread(fetchTask).start();
                }
            }
        }
        // Reached on every path that does not throw, including the no-ID and no-upload paths.
        store.N.a(true);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts firstArg and secondArg to its own types and returns; a taskId outside 0
        // through 28 runs the default branch.
        switch (taskId) {
            case 0: {
                AppSetIdStore client = (AppSetIdStore) firstArg;
                z2.i_2 completion = (z2.i_2) secondArg;
                Context context = client.context;

                String appSetId = AppSetIdStore.getPreferences(context).getString("app_set_id", null);
                long lastUsedTime = AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                // An ID expires 390 days after it was last used.
                long expiryTime = 0L;
                // A last-used time of -1, the default when none is stored, leaves expiryTime at 0,
                // so any current time is past it and a new ID is generated.
                if (lastUsedTime != -1L) {
                    expiryTime = 33696000000L + lastUsedTime;
                }

                resolveId:
                {
                    AppSetIdStorageException failure;
                    // The stored ID is reused only when it exists and the current time is at or
                    // before expiry. Example: last used at 1000000000000 gives expiry
                    // 1033696000000.
                    if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                        try {
                            // A reused ID has its last-used time refreshed; if that throws, the
                            // caller gets the failure instead of the ID.
                            AppSetIdStore.updateLastUsedTime(context);
                            break resolveId;
                        } catch (AppSetIdStorageException e) {
                            failure = e;
                        }
                    } else {
                        appSetId = UUID.randomUUID().toString();

                        try {
                            // commit() writes synchronously and returns false on failure. That
                            // failure becomes an AppSetIdStorageException passed to completion.a, so an
                            // ID that was not persisted is never returned.
                            if (!AppSetIdStore.getPreferences(context).edit()
                                    .putString("app_set_id", appSetId).commit()) {
                                Log.e("AppSet", "Failed to store app set ID generated for App " + context.getPackageName());

                                throw new AppSetIdStorageException("Failed to store the app set ID.");
                            }

                            // The creation time is written only after the ID was stored and
                            // updateLastUsedTime has run. If this second write fails, the new ID
                            // stays stored but the caller still gets the failure.
                            AppSetIdStore.updateLastUsedTime(context);
                            if (!AppSetIdStore.getPreferences(context).edit()
                                    .putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {
                                Log.e("AppSet", "Failed to store app set ID creation time for App " + context.getPackageName());

                                throw new AppSetIdStorageException("Failed to store the app set ID creation time.");
                            }
                            break resolveId;
                        } catch (AppSetIdStorageException e) {
                            failure = e;
                        }
                    }
                    // This is reached only when a step threw; success skips to completion.b.
                    completion.a(failure);
                    return;
                }
                // Reached only through a successful break, with either the reused ID or a newly
                // generated and stored one.
                completion.b(new X1.b_2(appSetId, 1));

                return;
            }
            case 1: {
                A0_2 component = (A0_2) firstArg;
                r_2 scheduledTask = (r_2) secondArg;

                // If u2.f_2.b() is true, this same task is handed to component.q().A and nothing
                // else runs here.
                component.h();
                if (u2.f_2.b()) {
                    component.q().A(this);
                    return;
                } else {
                    // c is read before it is zeroed, so scheduledTask.c() runs at most once for
                    // each non-zero value. When c was already 0, nothing runs.
                    boolean pending = scheduledTask.c != 0;
                    scheduledTask.c = 0L;
                    if (pending) {
                        scheduledTask.c();
                    }
                }
                return;
            }
            case 2:
                initializeMeasurement();
                return;
            case 3: {
                u0_2 binder = (u0_2) secondArg;

                // g0() runs before the lookup. Entries whose z.a() is null go to uploader.w and
                // all others to uploader.N; both are skipped when R finds no app data for the ID.
                binder.x.g0();
                if (((u2.g_2) firstArg).z.a() == null) {
                    H1_2 uploader = binder.x;
                    u2.g_2 entry = (u2.g_2) firstArg;

                    String appId = entry.x;
                    m_2.h(appId);
                    J1_2 appInfo = uploader.R(appId);
                    if (appInfo != null) {
                        uploader.w(entry, appInfo);
                    }

                } else {
                    H1_2 uploader = binder.x;
                    u2.g_2 entry = (u2.g_2) firstArg;

                    String appId = entry.x;
                    m_2.h(appId);
                    J1_2 appInfo = uploader.R(appId);
                    if (appInfo != null) {
                        uploader.N(entry, appInfo);
                    }
                }
                return;
            }
            case 4:
                AppMeasurementDynamiteService.answerRequest(
                        (AppMeasurementDynamiteService) this.firstArg, (a0_2) this.secondArg);
                return;
            case 5: {
                J0_2 frontend = (J0_2) firstArg;
                String newValue = (String) secondArg;

                N_2 appInfo = frontend.s();
                String current = appInfo.O;
                // D() runs only when a previous value existed and differs. Example: null to "x"
                // does not call it, "x" to "y" does, and "x" to "x" does not.
                boolean changed = current != null && !current.equals(newValue);
                appInfo.O = newValue;

                if (changed) {
                    frontend.s().D();
                }
                return;
            }
            case 6: {
                J0_2 frontend = (J0_2) firstArg;
                List triggerUris = (List) secondArg;

                frontend.r();
                // Below Android R nothing is queued. A URI is queued when its key z is not
                // recorded or its recorded Long is lower than its y; T() then runs once for the
                // batch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SparseArray recorded = frontend.o().A();
                    for (x1_2 triggerUri : (List<x1_2>) triggerUris) {
                        if (!recorded.contains(triggerUri.z) || ((Long) recorded.get(triggerUri.z)).longValue() < triggerUri.y) {
                            frontend.O().add(triggerUri);
                        }
                    }
                    frontend.T();
                }
                return;
            }
            case 7: {
                J0_2 frontend = (J0_2) secondArg;
                a0.c_2 host = frontend.x();

                Long sessionId;
                // The session ID is null when analytics storage is denied, when store.v(now)
                // returns true, or when P holds 0; otherwise it is P's value.
                if (!host.o().B().i(C0_2.ANALYTICS_STORAGE)) {
                    host.g().I.c("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    c0_2 store = host.o();

                    if (!store.v(System.currentTimeMillis())
                            && host.o().P.a() != 0L) {
                        sessionId = host.o().P.a();
                    } else {
                        sessionId = null;
                    }
                }

                // With an ID, it is delivered through utils.O; without one, Y(null) is called
                // directly on the Z_2, and a RemoteException is only logged.
                if (sessionId != null) {
                    P1_2 utils = ((t0_2) frontend.x).I;
                    t0_2.e(utils);
                    utils.O((Z_2) firstArg, sessionId);
                } else {
                    try {
                        ((Z_2) firstArg).Y(null);
                    } catch (RemoteException e) {
                        U_2 logger = ((t0_2) frontend.x).F;
                        t0_2.f(logger);
                        logger.D.b(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 8: {
                J0_2 frontend = (J0_2) secondArg;
                c0_2 store = frontend.o();
                t_2 proposed = (t_2) firstArg;

                store.r();
                store.r();
                t_2 stored = t_2.c(store.z().getString("dma_consent_settings", null));
                // The proposed settings are stored only when D0_2.h accepts the proposed source
                // against the stored source (the source parsed from null when nothing is stored);
                // otherwise the proposal is only logged.
                if (D0_2.h(proposed.a, stored.a)) {
                    SharedPreferences.Editor editor = store.z().edit();
                    editor.putString("dma_consent_settings", proposed.b);
                    editor.apply();
                    U_2 logger = frontend.g();
                    logger.L.b(proposed, "Setting DMA consent(FE)");
                    c1_2 client = frontend.w();
                    client.r();
                    client.z();
                    // The service is notified by a d1_2 task when client.J() is false or x0() is
                    // at least 241200. Otherwise a j1_2 task is sent, only if client.I() is true.
                    if (!client.J() || client.p().x0() >= 241200) {
                        c1_2 serviceClient = frontend.w();
                        serviceClient.r();
                        serviceClient.z();
                        serviceClient.E(new d1_2(serviceClient, 0));
                    } else {
                        c1_2 serviceClient = frontend.w();
                        serviceClient.r();
                        serviceClient.z();
                        if (serviceClient.I()) {
                            J1_2 appInfo = serviceClient.M(false);
                            serviceClient.E(new j1_2(serviceClient, appInfo, 4));
                        }
                    }
                } else {
                    U_2 logger = frontend.g();
                    logger.J.b(proposed.a, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 9:
                ((J0_2) secondArg).E((Boolean) firstArg, true);
                return;
            case 10: {
                c1_2 client = (c1_2) secondArg;
                H_2 service = client.B;
                // With no service binding in B, the screen is not sent and an error is logged.
                if (service == null) {
                    client.g().D.c("Failed to send current screen to service");
                } else {
                    try {
                        Y0_2 screen = (Y0_2) firstArg;
                        // A null screen is sent as id 0 with null names; L() runs only after a
                        // send that did not throw.
                        if (screen == null) {
                            service.A3(0L, null, null, client.a().getPackageName());
                        } else {
                            service.A3(screen.c, screen.a, screen.b, client.a().getPackageName());
                        }
                        client.L();
                    } catch (RemoteException e) {
                        client.g().D.b(e, "Failed to send current screen to the service");
                    }
                }

                return;
            }
            case 11: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) secondArg;
                J0_2 frontend = service.x.M;

                t0_2.c(frontend);
                l_2 interceptor = (l_2) firstArg;

                frontend.r();
                frontend.z();
                // For a non-null interceptor that differs from the current one, m_2.j is given
                // whether B is currently null. B is then assigned either way, so passing null
                // clears it.
                if (interceptor != null) {
                    l_2 current = frontend.B;
                    if (interceptor != current) {
                        m_2.j("EventInterceptor already set.", current == null);
                    }
                }

                frontend.B = interceptor;
                return;
            }
            case 12: {
                n1_2 connection = (n1_2) secondArg;
                c1_2 client = connection.z;
                ComponentName componentName = (ComponentName) firstArg;

                client.r();
                // Acts only while a binding is held; B is nulled before F() runs, so a second
                // disconnect does nothing.
                if (client.B != null) {
                    client.B = null;
                    client.g().L.b(componentName, "Disconnected from device MeasurementService");
                    client.r();
                    client.F();
                }

                return;
            }
            case 13: {
                i.a_2 holder = (i.a_2) firstArg;
                JobParameters jobParameters = (JobParameters) secondArg;

                Log.v("FA", "AppMeasurementJobService processed last Scion upload request.");

                ((r1_2) holder.a).b(jobParameters);
                return;
            }
            case 14: {
                H1_2 uploader = (H1_2) firstArg;

                uploader.g0();
                Runnable runnable = (Runnable) secondArg;

                // The runnable is appended to M, created on first use, before i0() runs, so i0()
                // sees it in the list.
                uploader.q()
                        .r();
                if (uploader.M == null) {
                    uploader.M = new ArrayList();
                }
                uploader.M.add(runnable);
                uploader.i0();
                return;
            }
            case 15: {
                H1_2 uploader = (H1_2) secondArg;

                uploader.q()
                        .r();
                // Creates each upload component in turn and stores it on the uploader. Config
                // field B receives uploader.x after the m_2.h check. Unequal counts O and P are
                // only logged, and J is set regardless.
                uploader.H = new h0_2(uploader);
                u2.l_2 newStore = new u2.l_2(uploader);
                newStore.w();
                uploader.z = newStore;

                u2.h_2 config = uploader.V();
                j0_2 configSource = uploader.x;
                m_2.h(configSource);
                config.B = configSource;

                q1_2 stateComponent = new q1_2(uploader);
                stateComponent.w();
                uploader.F = stateComponent;

                S1_2 supportComponent = new S1_2(uploader);
                supportComponent.w();
                uploader.C = supportComponent;

                X0_2 filterComponent = new X0_2(uploader);
                filterComponent.w();
                uploader.E = filterComponent;

                y1_2 workerComponent = new y1_2(uploader);
                workerComponent.w();
                uploader.B = workerComponent;

                uploader.A = new u2.a0_2(uploader);
                if (uploader.O != uploader.P) {
                    U_2 logger = uploader.g();
                    logger.D.a(uploader.O, uploader.P, "Not all upload components initialized");
                }
                uploader.J = true;

                uploader.q()
                        .r();

                u2.l_2 store = uploader.z;
                // G0() runs on the new store before trigger URI cleanup.
                H1_2.z(store);
                store.G0();

                u2.l_2 cleanupStore = uploader.z;
                H1_2.z(cleanupStore);
                cleanupStore.r();
                cleanupStore.v();
                // Rows are removed when their timestamp is further than the retention value from
                // now in either direction. Example: a retention of 86400000 removes a row 90000000
                // ms older than now. Cleanup is skipped when d0() is false or retention is 0.
                if (cleanupStore.d0()) {
                    G_2 retentionFlag = z_2.p0;

                    if (((Long) retentionFlag.a(null)).longValue() != 0L) {
                        SQLiteDatabase database = cleanupStore.y();
                        int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()),
                                        String.valueOf(retentionFlag.a(null))});
                        if (deleted > 0) {
                            U_2 logger = cleanupStore.g();
                            logger.L.b(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The timestamp in F.F is set to the current time only when it is still 0, and K()
                // runs afterwards.
                if (uploader.F.F.a() == 0L) {
                    e0 timestampPref = uploader.F.F;
                    timestampPref.b(System.currentTimeMillis());
                }
                uploader.K();
                return;
            }
            case 16: {
                z2.h_2 task = (z2.h_2) firstArg;
                z2.m_2 continuation = (z2.m_2) secondArg;

                // When task.m() is true the continuation is not invoked; the result source is
                // completed through u() instead.
                if (task.m()) {
                    z2.r_2 source = continuation.A;
                    source.u();
                    return;
                }

                Object result;
                // z2.f_2 is unwrapped to its cause when that cause is an Exception, so the source
                // receives the underlying error; any other exception is passed as is.
                try {
                    result = continuation.z.d(task);
                } catch (z2.f_2 e) {
                    if (e.getCause() instanceof Exception) {
                        z2.r_2 source = continuation.A;
                        source.s((Exception) e.getCause());
                        return;
                    }
                    z2.r_2 source = continuation.A;
                    source.s(e);
                    return;
                } catch (Exception e) {
                    z2.r_2 source = continuation.A;
                    source.s(e);
                    return;
                }
                z2.r_2 source = continuation.A;
                source.t(result);
                return;
            }
            case 17: {
                z2.m_2 continuation = (z2.m_2) secondArg;
                z2.h_2 next;
                try {
                    next = (z2.h_2) continuation.z.d((z2.h_2) firstArg);
                } catch (z2.f_2 e) {
                    if (e.getCause() instanceof Exception) {
                        z2.r_2 source = continuation.A;
                        source.s((Exception) e.getCause());
                        return;
                    }
                    z2.r_2 source = continuation.A;
                    source.s(e);
                    return;
                } catch (Exception e) {
                    z2.r_2 source = continuation.A;
                    source.s(e);
                    return;
                }

                // A continuation that returns no task fails with a NullPointerException through k.
                if (next == null) {
                    continuation.k(new NullPointerException("Continuation returned null"));
                    return;
                }

                // The continuation is registered as three separate listeners on the returned task,
                // all run on the executor in z2.j_2.b.
                o_2 executor = z2.j_2.b;
                next.e(executor, continuation);
                next.d(executor, continuation);
                next.a(executor, continuation);
                return;
            }
            case 18: {
                z2.o_2 holder = (z2.o_2) secondArg;
                // Reading and calling the listener under holder.z keeps a concurrent clear of A
                // from racing the callback; a null listener means nothing is called.
                synchronized (holder.z) {
                    z2.c_2 listener = (z2.c_2) holder.A;
                    if (listener != null) {
                        listener.f((z2.h_2) firstArg);
                    }
                }
                return;
            }
            case 19: {
                z2.o_2 holder = (z2.o_2) secondArg;
                synchronized (holder.z) {
                    z2.d listener = (z2.d) holder.A;
                    if (listener != null) {
                        Exception error = ((z2.h_2) firstArg).j();

                        // j() is passed through m_2.h before k receives the error.
                        m_2.h(error);
                        listener.k(error);
                    }
                }
                return;
            }
            case 20: {
                z2.o_2 holder = (z2.o_2) secondArg;

                synchronized (holder.z) {
                    z2.e_2 listener = (z2.e_2) holder.A;
                    if (listener != null) {
                        z2.h_2 task = (z2.h_2) firstArg;

                        listener.c(task.k());
                    }
                }
                return;
            }
            case 21: {
                z2.o_2 continuation = (z2.o_2) secondArg;
                z2.h_2 task = (z2.h_2) firstArg;
                z2.h_2 next;

                // The continuation receives the task's k() result. CancellationException is
                // reported through a(); other failures go to k, with z2.f_2 unwrapped as in the
                // cases above.
                try {
                    next = ((z2.g_2) continuation.z).n(task.k());
                } catch (z2.f_2 e) {
                    if (e.getCause() instanceof Exception) {
                        continuation.k((Exception) e.getCause());
                        return;
                    } else {
                        continuation.k(e);
                        return;
                    }
                } catch (CancellationException e) {
                    continuation.a();
                    return;
                } catch (Exception e) {
                    continuation.k(e);
                    return;
                }

                if (next == null) {
                    continuation.k(new NullPointerException("Continuation returned null"));
                    return;
                }

                o_2 executor = z2.j_2.b;
                next.e(executor, continuation);
                next.d(executor, continuation);
                next.a(executor, continuation);
                return;
            }
            case 22:
                // Checked exceptions from call() are reported as they are; any other Throwable is
                // wrapped in a RuntimeException before s receives it.
                try {
                    ((z2.r_2) firstArg).t(((Callable) secondArg).call());
                } catch (Exception e) {
                    ((z2.r_2) firstArg).s(e);
                } catch (Throwable t) {
                    ((z2.r_2) firstArg).s(new RuntimeException(t));
                }
                return;
            case 23: {
                // A failing future is reported through j with the ExecutionException's cause, or
                // with the Error or RuntimeException itself; the state updates below run only on
                // success.
                try {
                    px.x((Future) firstArg);
                } catch (ExecutionException e) {
                    ((Y0.e_2) secondArg).j(e.getCause());
                    return;
                } catch (Error | RuntimeException e) {
                    ((Y0.e_2) secondArg).j(e);
                    return;
                }

                Y0.e_2 callback = (Y0.e_2) secondArg;
                J0_2 frontend = (J0_2) callback.z;
                frontend.r();
                callback.m();
                // On success G is reset to false, H is set to 1, the URI is logged and T() runs.
                frontend.G = false;
                frontend.H = 1;
                U_2 logger = frontend.g();
                String uri = ((x1_2) callback.y).x;
                logger.K.b(uri, "Successfully registered trigger URI");
                frontend.T();
                return;
            }
            case 24: {
                p_2 task = (p_2) firstArg;
                task.b();
                return;
            }
            case 25: {
                M5.e_2 handler = (M5.e_2) secondArg;
                Context context = (Context) firstArg;

                // Passes the context together with the integer 5 to f.
                handler.f(context, 5);
                return;
            }
            case 26: {
                o6.a_2 plugin = (o6.a_2) secondArg;
                Map map = (Map) firstArg;

                // Forwards the map under the name onAdEvent with a null third argument.
                plugin.c
                        .e("onAdEvent", map, null);
                return;
            }
            case 27: {
                x6.a_2 monitor = (x6.a_2) secondArg;
                W0.i_2 networkCallback = (W0.i_2) firstArg;

                monitor.c
                        .unregisterNetworkCallback(networkCallback);
                return;
            }
            case 28: {
                x6.a_2 monitor = (x6.a_2) secondArg;

                monitor
                        .b
                        .unregisterReceiver((C3.e_2) firstArg);
                return;
            }
            default: {
                y6.l_2 request = (y6.l_2) firstArg;
                long current = request.a;
                // Example: current 100 gives 200. If doubling overflows to a negative value, max
                // keeps current, so the swap writes the same value back.
                long increased = Math.max(2L * current, current);
                y6.m_2 limit = request.b;
                // The swap and the log happen only if limit.b still equals the value captured in
                // request.a; if another thread changed it, nothing is written.
                if (limit.b.compareAndSet(current, increased)) {
                    y6.m_2.c.log(Level.WARNING, "Increased {0} to {1}", new Object[]{limit.a, increased});
                }
                return;
            }
        }
    }

    /**
     * Fixes taskId at 14, so the runnable is appended to the uploader's pending list when run.
     */
    public MeasurementTask(H1_2 uploader, Runnable runnable) {
        this.taskId = 14;
        this.firstArg = uploader;
        this.secondArg = runnable;
    }

    @Override
    public final String toString() {
        // Only case 23 gets a custom string. An entry holding the callback is linked after the
        // current tail f of the helper's chain and becomes the new tail; every other task uses
        // Object.toString.
        switch (taskId) {
            case 23:
                F_2 helper = px.C(this);
                Y0.e_2 callback = (Y0.e_2) secondArg;

                jp entry = new jp();
                helper.f.A = entry;
                helper.f = entry;
                entry.z = callback;

                return helper.toString();
        }

        return super.toString();
    }
}
