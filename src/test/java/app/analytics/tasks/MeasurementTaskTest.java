/*
 * Tests MeasurementTask kinds outside the measurement runtime: app set ID creation against the
 * app_set_id_storage preferences, the task library's continuation and listener kinds on r_2 tasks,
 * and several plugin jobs. Each task is built and run synchronously on the test thread. Results
 * are read from the output task, from shadows or from logs.
 */
package app.analytics.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.logging.LogRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLog;
import z2.m_2;
import z2.r_2;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTaskTest {
    private final Application ctx = RuntimeEnvironment.getApplication();
    private final IOException io = new IOException("io");
    /**
     * Its cause is an Error, so continuations throw it to show that only Exception causes are
     * unwrapped.
     */
    private final z2.f_2 wrapper = new z2.f_2(new Error());

    private SharedPreferences prefs() { return ctx.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE); }

    private z2.i_2 appSetId() {
        z2.i_2 completion = new z2.i_2();
        // Kind 0 pairs the store with the completion, which is returned so each test can read the
        // outcome from it.
        new MeasurementTask(new AppSetIdStore(ctx), 0, completion).run();
        return completion;
    }

    private static r_2 done(Object v) { r_2 t = new r_2(); t.t(v); return t; }

    private static r_2 failed(Exception e) { r_2 t = new r_2(); t.s(e); return t; }

    // The task library runs an onSuccessTask continuation as MeasurementTask 21.
    private static r_2 onSuccess(r_2 task, z2.g_2 continuation) {
        r_2 out = new r_2();
        // Argument order here is wrapper, source task, kind, unlike the other constructors.
        new MeasurementTask(new z2.o_2(continuation, out), task, 21).run();
        return out;
    }

    @Test
    public void appSetIdCreatedAndStored() {
        String id = ((X1.b_2) appSetId().k()).a;
        // Round-tripping through UUID.fromString checks that the ID is a UUID in canonical form.
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, prefs().getString("app_set_id", null));
        assertTrue(prefs().getLong("app_set_id_creation_time", 0) > 0);
    }

    @Test
    public void appSetIdKeptWhileFreshReplacedWhenExpired() {
        long now = System.currentTimeMillis();
        // Last used one second ago, so the stored ID comes back unchanged.
        prefs().edit().putString("app_set_id", "kept").putLong("app_set_id_last_used_time", now - 1000).commit();
        assertEquals("kept", ((X1.b_2) appSetId().k()).a);
        // 33,696,001,000 ms is 390 × 86,400,000 + 1,000; a last use this old makes the store
        // create a new ID.
        prefs().edit().putLong("app_set_id_last_used_time", now - 33696001000L).commit();
        assertNotEquals("kept", ((X1.b_2) appSetId().k()).a);
    }

    @Test
    public void appSetIdWriteFailureFailsCompletion() throws IOException {
        File dir = new File(ctx.getDataDir(), "shared_prefs");
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) f.delete();
        // With a plain file where the shared_prefs directory was, the store's commit fails and the
        // completion fails with AppSetIdStorageException.
        dir.delete();
        assertTrue(dir.createNewFile());
        assertTrue(appSetId().j() instanceof AppSetIdStorageException);
    }

    /**
     * A minimal JobService whose shadow records whether jobFinished was called.
     */
    public static class Job extends JobService {
        @Override public boolean onStartJob(JobParameters p) { return true; }
        @Override public boolean onStopJob(JobParameters p) { return false; }
    }

    @Test
    public void uploadJobFinished() {
        Job service = new Job();
        new MeasurementTask(new i.a_2(new u2.r1_2(service)), 13, null).run();
        assertTrue(((ShadowJobService) Shadow.extract(service)).getIsJobFinished());
    }

    @Test
    public void continueWithAndContinueWithTask() {
        r_2 a = new r_2(), b = new r_2(), next = new r_2();
        // Kind 16 maps the source result, 2 * 3 = 6; kind 17 adopts the task that the continuation
        // returns.
        new MeasurementTask(done(2), 16, new m_2(t -> (Integer) t.k() * 3, a)).run();
        new MeasurementTask(done(2), 17, new m_2(t -> next, b)).run();
        // b stays incomplete until next completes, then takes its value.
        assertFalse(b.complete);
        next.t("later");
        assertEquals(6, a.k());
        assertEquals("later", b.k());
    }

    @Test
    public void listenersCalledBackOnTheirExecutor() {
        List<Object> heard = new ArrayList<>();
        r_2 ok = new r_2(), bad = new r_2();
        for (r_2 t : List.of(ok, bad)) {
            t.e(ctx.getMainExecutor(), heard::add);
            t.d(ctx.getMainExecutor(), heard::add);
            t.a(ctx.getMainExecutor(), heard::add);
        }
        ok.t("v");
        bad.s(io);
        // Nothing arrives until the main looper runs, so listeners are not called inline.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // ok delivers its value and then itself, and bad delivers its exception and then itself,
        // so each task reaches one of e or d and always a.
        assertEquals(List.of("v", ok, io, bad), heard);
    }

    @Test
    public void onSuccessTaskChainsTheNextTask() {
        // The continuation receives the source result and returns next; out settles only when next
        // does.
        r_2 next = new r_2(), out = onSuccess(done("a"), r -> "a".equals(r) ? next : null);
        assertFalse(out.complete);
        next.t("b");
        assertEquals("b", out.k());
    }

    @Test
    public void failureCauseUnwrappedOnlyWhenAnException() {
        for (int id : new int[] {16, 17}) {
            r_2 a = new r_2(), b = new r_2();
            // A failed source passes its IOException through unchanged.
            new MeasurementTask(failed(io), id, new m_2(t -> t.k(), a)).run();
            // The thrown z2.f_2 wraps an Error, not an Exception, so the wrapper itself is
            // reported rather than its cause.
            new MeasurementTask(done(1), id, new m_2(t -> { throw wrapper; }, b)).run();
            assertSame(io, a.j());
            assertSame(wrapper, b.j());
        }
        assertSame(io, onSuccess(failed(io), r -> done(r)).j());
        assertSame(wrapper, onSuccess(done(1), r -> { throw wrapper; }).j());
    }

    @Test
    public void nullContinuationTaskFails() {
        r_2 out = new r_2();
        // Returning null instead of a task fails the output with NullPointerException, both here
        // and for the onSuccessTask kind 21.
        new MeasurementTask(done(1), 17, new m_2(t -> null, out)).run();
        assertTrue(out.j() instanceof NullPointerException);
        assertTrue(onSuccess(done(1), r -> null).j() instanceof NullPointerException);
    }

    @Test
    public void cancellationCancelsWithoutFailure() {
        r_2 canceled = new r_2(), out = new r_2();
        canceled.u();
        // A canceled source leaves both continuation outputs canceled rather than failed.
        new MeasurementTask(canceled, 16, new m_2(t -> 1, out)).run();
        r_2 next = onSuccess(canceled, r -> done(r));
        assertTrue(out.m() && next.m());
        assertNull(out.j());
        assertNull(next.j());
    }

    @Test
    public void callCompletesWithResultOrWrappedThrowable() {
        r_2 ok = new r_2(), bad = new r_2();
        new MeasurementTask(ok, 22, (Callable<Object>) () -> "r").run();
        // A thrown Error is wrapped, so the failure's cause is the StackOverflowError.
        new MeasurementTask(bad, 22, (Callable<Object>) () -> { throw new StackOverflowError(); }).run();
        assertEquals("r", ok.k());
        assertTrue(bad.j().getCause() instanceof StackOverflowError);
    }

    @Test
    public void triggerUriFailureReportsCauseAndToStringNamesCallback() {
        Y0.e_2 callback = new Y0.e_2(null, null);
        // Kind 23 with an already failed future logs the IOException under the FA tag.
        MeasurementTask task = new MeasurementTask(CompletableFuture.failedFuture(io), 23, callback);
        task.run();
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.throwable == io));
        assertEquals("MeasurementTask{" + callback + "}", task.toString());
    }

    @Test
    public void pluginJobsRun() {
        List<Object> sent = new ArrayList<>();
        new MeasurementTask(new e6.p_2(() -> sent.add("work")), 24, null).run();
        // Kind 26 hands "onAdEvent" and the map to the listener, which concatenates them.
        new MeasurementTask(ctx, 25, new M5.e_2()).run();
        new MeasurementTask(Map.of("id", 1), 26, new o6.a_2((m, a, r) -> sent.add(m + a))).run();
        assertEquals(List.of("work", "onAdEvent{id=1}"), sent);
        assertTrue(ShadowLog.getLogsForTag("Availability").get(0).msg.contains("5"));
    }

    @Test
    public void connectivityMonitorUnregisters() {
        x6.a_2 monitor = new x6.a_2(ctx);
        W0.i_2 callback = new W0.i_2();
        C3.e_2 receiver = new C3.e_2();
        monitor.c.registerDefaultNetworkCallback(callback);
        ctx.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED);
        // Kinds 27 and 28 remove the network callback and the receiver registered just above.
        new MeasurementTask(callback, 27, monitor).run();
        new MeasurementTask(receiver, 28, monitor).run();
        assertTrue(shadowOf(monitor.c).getNetworkCallbacks().isEmpty());
        assertTrue(shadowOf(ctx).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void limitDoubledOnceAndStaleRequestIgnored() {
        List<LogRecord> logged = new ArrayList<>();
        // Captures the java.util.logging output so that the doubling log can be counted.
        y6.m_2.c.addHandler(new java.util.logging.Handler() {
            @Override public void publish(LogRecord r) { logged.add(r); }
            @Override public void flush() {}
            @Override public void close() {}
        });
        y6.m_2 limit = new y6.m_2("queue", 1000);
        // The first request matches the current 1000, so it doubles the limit to 2000 and logs
        // once; the second still names 1000, is stale and is ignored.
        new MeasurementTask(new y6.l_2(1000, limit), 29, null).run();
        new MeasurementTask(new y6.l_2(1000, limit), 29, null).run();
        assertEquals(2000, limit.b.get());
        assertEquals(1, logged.size());
        assertArrayEquals(new Object[] {"queue", 2000L}, logged.get(0).getParameters());
    }
}
