/*
 * Robolectric tests for TaskRunnable, which dispatches on an integer kind to ad listeners,
 * loaders, jobs, a web timeout, measurement upload scheduling, wake locks, a connection machine
 * and a state tracker. Most cases build a plain target, run one kind synchronously and check the
 * target's fields, the shared told list or log text. Scheduled work needs the main looper idled
 * and the measurement worker drained, which idle() does.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adstubs.AdEventListener;
import adstubs.NoOpAdLoader;
import adstubs.NoOpAdManager;
import adstubs.NoOpQueryLoader;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import app.analytics.tasks.AppSetIdStore;
import com.google.android.gms.internal.ads.re;
import common.ComponentWrapper;
import connection.ConnectionMachine;
import connection.Phase;
import holder.ServiceHolder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import jobs.JobHandler;
import loader.LoaderTask;
import measurement.BackgroundTask;
import measurement.Flags;
import measurement.Logger;
import measurement.RemoteClient;
import measurement.ScheduledTask;
import measurement.ServiceBridge;
import measurement.ServiceCore;
import measurement.SessionManager;
import measurement.Utilities;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import playback.StateCodeListener;
import playback.StateTracker;
import rpc.PendingRequest;
import support.ContentFetcher;
import support.DeferredAction;
import u2.t0_2;
import wakelock.WakeLockHolder;
import web.WebTask;
import web.WebViewSession;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * ScheduledTask instances in these tests are built on this runtime, and idle() drains its
     * worker.
     */
    private final t0_2 runtime = new t0_2(context);
    /**
     * Shared sink for every listener and callback, so one assertEquals checks both content and
     * order.
     */
    private final List<Object> told = new ArrayList<>();

    private boolean logged(String message) {
        // Exact match against messages of every tag.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(message));
    }

    private static void run(int kind, Object target) {
        new TaskRunnable(kind, target).run();
    }

    // Scheduled tasks fire on the main looper and run on the measurement worker: wait for both.
    private void idle(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        FutureTask<Void> drained = new FutureTask<>(() -> { }, null);
        runtime.q().A(drained);
        // The 5-second timeout fails the test rather than hanging if the worker never reaches the
        // item.
        drained.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void adKindsTellTheirListeners() {
        NoOpAdLoader loader = new NoOpAdLoader();
        loader.config.listener = told::add;
        NoOpAdManager manager = new NoOpAdManager();
        manager.listener = told::add;
        NoOpQueryLoader query = new NoOpQueryLoader();
        query.callback = told::add;
        run(12, loader);
        run(13, manager);
        run(14, query);
        run(15, (re) told::add);
        // Kinds 12, 13 and 15 each pass 1 to their listener; kind 14 passes an empty list.
        assertEquals(List.of(1, 1, List.of(), 1), told);
    }

    @Test
    public void adKindsIgnoreNoListenerAndLogRemoteException() {
        run(12, new NoOpAdLoader());
        run(13, new NoOpAdManager());
        run(14, new NoOpQueryLoader());
        run(15, null);
        // Without a listener each kind does nothing and logs nothing under Ads.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        NoOpAdManager manager = new NoOpAdManager();
        // A RemoteException thrown by the listener is caught and logged instead of escaping run().
        manager.listener = code -> { throw new RemoteException("gone"); };
        run(13, manager);
        run(15, (re) code -> { throw new RemoteException("gone"); });
        assertTrue(logged("Could not notify onAdFailedToLoad event."));
        assertTrue(logged("#007 Could not call remote method."));
    }

    @Test
    public void loaderAndDeferredActionAndJobsRun() {
        run(16, new LoaderTask(() -> "loaded", told::add));
        run(17, new DeferredAction(() -> told.add("done")));
        JobHandler jobs = new JobHandler();
        jobs.queue.add(() -> told.add("a"));
        jobs.queue.add(() -> told.add("b"));
        // Kind 23 drains the whole queue in insertion order.
        run(23, jobs);
        assertEquals(List.of("loaded", "done", "a", "b"), told);
        assertTrue(jobs.queue.isEmpty());
    }

    @Test
    public void contentHashThreadStartsOnce() {
        ContentFetcher fetcher = new ContentFetcher();
        fetcher.enabled = true;
        fetcher.content = "page";
        run(18, fetcher);
        assertTrue(fetcher.hashThread.x);
        assertNotSame(Thread.State.NEW, fetcher.hashThread.getState());
        // A second kind 18 finds the thread already started and only logs.
        run(18, fetcher);
        assertTrue(logged("Content hash thread already started, quitting..."));
    }

    @Test
    public void rpcTimeoutFailsOnlyUnansweredRequest() {
        PendingRequest answered = new PendingRequest();
        answered.response.complete("ok");
        // On an answered request kind 19 keeps the response and logs nothing.
        run(19, answered);
        assertEquals("ok", answered.response.join());
        assertFalse(logged("No response"));
        PendingRequest open = new PendingRequest();
        // On an unanswered request it completes the response exceptionally and logs "No response".
        run(19, open);
        assertTrue(open.response.isCompletedExceptionally());
        assertTrue(logged("No response"));
    }

    @Test
    public void appSetIdClearedOnlyWhenExpired() {
        SharedPreferences prefs = AppSetIdStore.getPreferences(context);
        AppSetIdStore store = new AppSetIdStore(context);
        prefs.edit().putString("app_set_id", "id").putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit();
        // The single-argument constructor runs the store's expiry check; a last use of now keeps
        // the ID.
        new TaskRunnable(store).run();
        assertEquals("id", prefs.getString("app_set_id", null));
        // At 391 × 86,400,000 ms old, both the ID and its last-used time are removed.
        prefs.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 391L * 86400000).commit();
        new TaskRunnable(store).run();
        assertFalse(prefs.contains("app_set_id"));
        assertFalse(prefs.contains("app_set_id_last_used_time"));
    }

    @Test
    public void webTaskTimeoutFailsCallbackOnce() throws Exception {
        WebViewSession session = new WebViewSession();
        // Kind 22 arms a 500 ms timeout on the main handler.
        run(22, new WebTask(session, told::add, main, 500));
        idle(499);
        assertTrue(told.isEmpty());
        // The timeout fires at exactly 500 ms and fails the callback once; a later kind 21 on the
        // same session adds nothing.
        idle(1);
        run(21, session);
        assertEquals(1, told.size());
        assertEquals("Web view timed out.", ((Exception) told.get(0)).getMessage());
    }

    private SessionManager sessionManager(ServiceCore core) {
        SessionManager sm = new SessionManager(context);
        // A session timer due at 100 ms, which shows whether backgrounding ends the session.
        sm.timers.sessionTimer = new ScheduledTask(runtime, () -> told.add("session timer"));
        sm.timers.sessionTimer.schedule(100);
        sm.utils = new Utilities();
        sm.bridge = new ServiceBridge(new RemoteClient(sm.utils, false, main::post));
        sm.service = core;
        Flags.UPLOAD_ENABLED.value = true;
        Flags.UPLOAD_LATENCY.value = 3000L;
        return sm;
    }

    private ServiceCore core(Runnable upload) {
        ServiceCore core = new ServiceCore();
        core.uploadScheduler = new ScheduledTask(runtime, upload);
        return core;
    }

    @Test
    public void backgroundEndsSessionSubmitsAndSchedulesBatchUpload() throws Exception {
        SessionManager sm = sessionManager(core(() -> told.add("upload")));
        // With this app's package in the batch setting, the upload below is due at 1000 ms rather
        // than at the 3000 ms latency.
        sm.config.batchSetting = "x," + context.getPackageName();
        // Kind 24 with 42 and 7: 42 becomes the session end, and 7 appears in the backgrounded
        // log.
        run(24, new BackgroundTask(new ComponentWrapper(sm), 42, 7));
        assertTrue(context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE).getBoolean("app_backgrounded", false) && sm.inBackground);
        assertEquals(42, sm.sessionEndedAt);
        assertTrue(logged("Application backgrounded at: timestamp_millis: 7"));
        idle(999);
        // By 999 ms one request has been sent and the upload has not run, and the 100 ms session
        // timer never fired.
        assertEquals(1, sm.bridge.client.sent.size());
        assertTrue(told.isEmpty());
        idle(1);
        assertEquals(List.of("upload"), told);
    }

    @Test
    public void backgroundSkippingSessionEndUsesConfiguredLatency() throws Exception {
        SessionManager sm = sessionManager(core(() -> told.add("upload")));
        sm.config.skipEnd = true;
        run(24, new BackgroundTask(new ComponentWrapper(sm), 42, 7));
        // With skipEnd no end time is recorded, the session timer still fires at 100 ms, and the
        // upload waits for the 3000 ms latency.
        assertEquals(-1, sm.sessionEndedAt);
        idle(2999);
        assertEquals(List.of("session timer"), told);
        idle(1);
        assertEquals(List.of("session timer", "upload"), told);
    }

    @Test
    public void registerTriggerRunsBridgeTaskOnlyWhenEligible() throws Exception {
        ServiceCore core = new ServiceCore();
        core.utilities = new Utilities();
        core.logger = new Logger();
        core.bridge = new ServiceBridge(null);
        core.bridge.pendingTask = new ScheduledTask(runtime, () -> told.add("pending"));
        core.bridge.pendingTask.schedule(10);
        run(25, core);
        idle(10);
        // The pending task did not run at 10 ms; the bridge work ran on another thread instead.
        assertTrue(told.isEmpty());
        Thread ranOn = core.bridge.ranOn.poll(5, TimeUnit.SECONDS);
        assertTrue(ranOn != null && ranOn != Thread.currentThread());
        int sdk = Build.VERSION.SDK_INT;
        // Faking SDK 30 makes the app ineligible; the finally block restores the real value for
        // later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            run(25, core);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(logged("registerTrigger called but app not eligible"));
        assertNull(core.bridge.ranOn.poll(100, TimeUnit.MILLISECONDS));
    }

    @Test
    public void scheduleUploadAfterFlagDelay() throws Exception {
        Flags.UPLOAD_DELAY.value = 2000L;
        // Kind 26 schedules the upload UPLOAD_DELAY ms ahead, here 2000.
        run(26, new ServiceHolder(core(() -> told.add("upload"))));
        idle(1999);
        assertTrue(told.isEmpty());
        idle(1);
        assertEquals(List.of("upload"), told);
    }

    @Test
    public void wakeLockTimeoutReleasesFully() {
        WakeLockHolder holder = new WakeLockHolder(context, "tag");
        holder.wakeLock.acquire();
        // Kind 27 releases the lock fully, bringing the count to 0, and logs the forced release.
        run(27, holder);
        assertFalse(holder.isHeld());
        assertEquals(0, holder.count);
        assertTrue(logged("tag ** IS FORCE-RELEASED ON TIMEOUT **"));
    }

    @Test
    public void connectionRestartsOnlyWhenNeeded() {
        ConnectionMachine machine = new ConnectionMachine();
        machine.phase = Phase.Connected;
        // A connected machine is left alone; a failed one is reset to Initial.
        run(28, machine);
        assertSame(Phase.Connected, machine.phase);
        machine.phase = Phase.Failed;
        run(28, machine);
        assertSame(Phase.Initial, machine.phase);
    }

    @Test
    public void defaultBranchMovesStateTwoToThreeAndTellsCodeOnce() {
        StateTracker tracker = new StateTracker();
        tracker.listener = (StateCodeListener) told::add;
        tracker.state = 2;
        tracker.secondaryState = 2;
        // Kinds 8, 29 and 40 take the same branch. On this tracker the first run reports 33 and
        // the second reports nothing more.
        run(8, tracker);
        run(29, tracker);
        StateTracker other = new StateTracker();
        other.listener = tracker.listener;
        other.state = 2;
        other.secondaryState = 1;
        // A tracker whose secondaryState is 1 reports 31 instead.
        run(40, other);
        assertEquals(List.of(33, 31), told);
    }
}
