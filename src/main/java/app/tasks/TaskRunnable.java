/*
 * Runs one of many small deferred actions through a single Runnable, picked by an integer kind
 * fixed at construction and applied to an untyped target object. The run method switches on kind,
 * casts target to the type that branch expects and performs one short step: a redraw or UI
 * callback, delivering a pending LiveData value, refreshing a table invalidation tracker,
 * completing a worker future, reporting timeouts or failures, expiring a stored app set ID, or
 * scheduling background work. Kind 7 uses postPendingValue and kind 9 uses readInvalidatedTables.
 * Besides kind and target the runnable holds no state; kind 3 reposts this same instance on each
 * animation frame.
 */
package app.tasks;

import adstubs.AdEventListener;
import adstubs.NoOpAdLoader;
import adstubs.NoOpAdManager;
import adstubs.NoOpQueryLoader;

import support.ContentFetcher;
import support.DeferredAction;
import support.SimpleQuery;

import adlog.AdLog;

import autoscroll.ListAutoScroller;
import autoscroll.ScrollRamp;

import playback.StateCodeListener;
import playback.StateListener;
import playback.StateTracker;

import drag.DragHelper;

import holder.ServiceHolder;

import common.ComponentWrapper;

import dialogs.DismissListener;
import dialogs.DismissibleDialog;
import dialogs.StartHandler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.work.Worker;

import com.google.android.gms.internal.ads.E6_2;
import com.google.android.gms.internal.ads.d9;
import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.re;

import billing.BillingResults;
import billing.ServiceConnectionHandler;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import menu.OverflowMenuPresenter;
import menu.StatefulItemView;

import room.TableInvalidationTracker;
import room.TableObserver;

import web.WebCallback;
import web.WebError;
import web.WebTask;
import web.WebViewSession;

import measurement.BackgroundTask;
import measurement.BridgeTask;
import measurement.Flags;
import measurement.Logger;
import measurement.RemoteClient;
import measurement.RemoteTask;
import measurement.RequestInfo;
import measurement.ScheduledTask;
import measurement.ServiceBridge;
import measurement.ServiceCore;
import measurement.SessionManager;
import measurement.Utilities;

import values.Defaults;

import arch.MapIterator;

import sqlite.Database;
import sqlite.Statement;

import work.WorkResult;

import logs.LogEvents;

import rpc.PendingRequest;

import app.analytics.tasks.AppSetIdStore;

import jobs.JobHandler;

import loader.LoaderTask;

import wakelock.WakeLockHolder;

import connection.ConnectionMachine;
import connection.Phase;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; values with no case of their own, such as 8, fall to the default
     * branch, which treats target as a StateTracker.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen kind casts to, or run throws ClassCastException;
     * a null target makes most branches throw NullPointerException, while kind 15 returns without
     * action.
     */
    public final Object target;

    /**
     * Kind and target are stored unchecked, so a mismatch only surfaces when run executes.
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Publishes a value posted from another thread as if setValue had been called;
     * assertMainThread makes this fail off the main thread.
     */
    private void postPendingValue() {
        LiveData liveData = (LiveData) this.target;
        Object pendingValue;
        synchronized (liveData.mDataLock) {
            // Reading and resetting to NOT_SET inside one mDataLock block keeps the pair atomic
            // with respect to writers holding the same lock.
            pendingValue = liveData.mPendingData;
            liveData.mPendingData = LiveData.NOT_SET;
        }
        LiveData.assertMainThread("setValue");
        // Bumping mVersion before dispatch lets each observer tell this value from the last one it
        // saw; passing null to dispatchingValue notifies every active observer.
        liveData.mVersion++;
        liveData.mData = pendingValue;
        liveData.dispatchingValue(null);
    }

    /**
     * Collects the first column of each row flagged invalidated in the modification log and runs
     * the cleanup statement only if at least one was found. Kind 9 calls it inside a non-exclusive
     * transaction so the read and the cleanup commit together. Example: rows holding 2, 5 and 5
     * give {2, 5}, because duplicates collapse in the set.
     */
    public final Set readInvalidatedTables() {
        TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
        SetBuilder tableIds = new SetBuilder();
        Cursor cursor = tracker.database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0));
            }
        } catch (Throwable th) {
            // On failure the cursor is closed with the original throwable passed in, so a close
            // error is attached to it instead of replacing it, and the throwable still propagates.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        // The normal path closes the cursor only after every row has been read.
        CloseableKt.closeFinally(cursor, null);
        Set invalidated = SetsKt.build(tableIds);
        // An empty result skips the update, so no write happens when nothing was flagged.
        if (!invalidated.isEmpty()) {
            // The cleanup statement must already be prepared; null throws here before any update.
            if (tracker.cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.");
            }
            Statement cleanupStatement = tracker.cleanupStatement;
            if (cleanupStatement == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            cleanupStatement.executeUpdateDelete();
        }
        return invalidated;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 starts the drawable's animation, then invalidates it so the next draw shows
            // the new state.
            case 0:
                ((AnimatingDrawable) this.target).animate(true);
                ((AnimatingDrawable) this.target).invalidateSelf();
                return;
            // Kind 1 clears pendingCheck and then recomputes the view's drawable state.
            case 1: {
                StatefulItemView itemView = (StatefulItemView) this.target;
                itemView.pendingCheck = null;
                itemView.drawableStateChanged();
                return;
            }
            case 2: {
                // Kind 2 opens the overflow menu only when both the toolbar's menu view and its
                // presenter exist; otherwise it does nothing.
                ActionMenuView actionMenuView = ((Toolbar) this.target).mMenuView;
                if (actionMenuView != null) {
                    OverflowMenuPresenter presenter = actionMenuView.mPresenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                ListAutoScroller helper = (ListAutoScroller) this.target;
                // Kind 3 performs one frame of auto-scrolling and does nothing once animating is
                // false.
                if (helper.animating) {
                    // On the first frame after a reset the ramp restarts at the current time,
                    // stopTime -1 marks it as not stopping, and deltaTime is seeded to now so the
                    // first elapsed interval is zero.
                    if (helper.needsReset) {
                        helper.needsReset = false;
                        ScrollRamp ramp = helper.scroller;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1L;
                        ramp.deltaTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    ScrollRamp activeRamp = helper.scroller;
                    // After a stop time is set, frames continue through the ramp-down period;
                    // scrolling ends only once stopTime plus rampDownDuration has passed.
                    if (activeRamp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > activeRamp.stopTime + activeRamp.rampDownDuration) {
                        helper.animating = false;
                        return;
                    }
                    if (helper.shouldAnimate()) {
                        // ACTION_CANCEL is sent once so the target view drops its in-progress
                        // touch gesture before the list starts scrolling under it.
                        if (helper.needsCancel) {
                            helper.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            helper.targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A deltaTime of zero is treated as a ramp that was never started.
                        if (activeRamp.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = activeRamp.valueAt(now);
                        long elapsed = now - activeRamp.deltaTime;
                        activeRamp.deltaTime = now;
                        // The factor 4v - 4v² is zero at v = 0 and v = 1 and peaks at 1 when v =
                        // 0.5; for example 16 ms elapsed at v = 0.5 scrolls 16 * 1.0 * deltaY,
                        // truncated to int.
                        helper.listView.scrollListBy((int) (elapsed * (value * 4.0f + (-4.0f) * value * value) * activeRamp.deltaY));
                        View view = helper.targetView;
                        // Reposting this same instance on the next animation frame keeps the loop
                        // running until an exit above clears animating.
                        view.postOnAnimation(this);
                        return;
                    }
                    // When shouldAnimate is false the loop ends without reposting.
                    helper.animating = false;
                    return;
                }
                return;
            }
            case 4:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 5: {
                // Kind 5 calls onDismiss with a null argument; dismissListener must be set or this
                // throws NullPointerException.
                DismissibleDialog dialog = (DismissibleDialog) this.target;
                DismissListener listener = dialog.dismissListener;
                listener.onDismiss(null);
                return;
            }
            case 6:
                ((StartHandler) this.target).start();
                return;
            // Kind 7 delivers a pending LiveData value through postPendingValue.
            case 7:
                postPendingValue();
                return;
            case 9: {
                TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
                // The database read lock is held while the log is read and cleaned, keeping out
                // any work that takes the write lock.
                Lock lock = tracker.database.readWriteLock.readLock();
                Intrinsics.checkNotNullExpressionValue(lock, "readWriteLock.readLock()");
                lock.lock();
                Set set;
                refresh: {
                    try {
                        // The refresh proceeds only when the tracker initialises, a refresh was
                        // requested and no transaction is open; compareAndSet consumes the
                        // request, so concurrent runs perform a single refresh.
                        if (tracker.ensureInitialized() && tracker.pendingRefresh.compareAndSet(true, false) && !tracker.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                            Database database = tracker.database.getOpenHelper().getWritableDatabase();
                            database.beginTransactionNonExclusive();
                            try {
                                set = readInvalidatedTables();
                                database.setTransactionSuccessful();
                            } finally {
                                database.endTransaction();
                            }
                            // Success and both caught exceptions leave the labelled block with a
                            // set; if the condition above fails, the finally unlocks and the plain
                            // return ends the run.
                            break refresh;
                        }
                    } catch (IllegalStateException e) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                        set = EmptySet.INSTANCE;
                        break refresh;
                    } catch (SQLiteException e) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                        set = EmptySet.INSTANCE;
                        break refresh;
                    } finally {
                        // The lock is released before observers are called, so their callbacks do
                        // not run under the read lock.
                        lock.unlock();
                    }
                    return;
                }
                if (!set.isEmpty()) {
                    // Every registered observer receives the same set while the observers
                    // collection's monitor is held.
                    synchronized (tracker.observers) {
                        Iterator iterator = tracker.observers.iterator();
                        while (true) {
                            MapIterator mapIterator = (MapIterator) iterator;
                            if (!mapIterator.hasNext()) {
                                return;
                            }
                            ((TableObserver) ((Map.Entry) mapIterator.next()).getValue()).notifyInvalidated(set);
                        }
                    }
                }
                return;
            }
            case 10:
                try {
                    // Kind 10 runs the worker synchronously; its result, or any Throwable
                    // including errors, completes mFuture, so a failure reaches waiters instead of
                    // escaping this thread.
                    WorkResult result = ((Worker) this.target).doWork();
                    ((Worker) this.target).mFuture.set(result);
                    return;
                } catch (Throwable th) {
                    ((Worker) this.target).mFuture.setException(th);
                    return;
                }
            case 11: {
                ServiceConnectionHandler handler = (ServiceConnectionHandler) this.target;
                // Kind 11 resets the client to state 0 with no service before the timeout is
                // logged and reported.
                handler.client.state = 0;
                handler.client.service = null;
                handler.client.logger.log(LogEvents.create(24, 6, BillingResults.TIMEOUT));
                handler.reportResult(BillingResults.TIMEOUT);
                return;
            }
            case 12: {
                // Kinds 12 and 13 report a load failure with code 1 when a listener is set; a
                // RemoteException is logged and not rethrown.
                AdEventListener listener = ((NoOpAdLoader) this.target).config.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 13: {
                AdEventListener listener = ((NoOpAdManager) this.target).listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 14: {
                // Kind 14 passes an empty list to the callback when one is set; a RemoteException
                // is only logged.
                db callback = ((NoOpQueryLoader) this.target).callback;
                if (callback != null) {
                    try {
                        callback.f2(Collections.emptyList());
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onComplete event.", e);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 15: {
                re remote = (re) this.target;
                // Kind 15 is the one branch that tolerates a null target, returning without
                // action; a RemoteException from the call is only logged.
                if (remote != null) {
                    try {
                        remote.C(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 16:
                ((LoaderTask) this.target).execute();
                return;
            case 17:
                ((DeferredAction) this.target).perform();
                return;
            case 18: {
                ContentFetcher fetcher = (ContentFetcher) this.target;
                // Kind 18 acts only when the fetcher is enabled, lacks content or a hash, and the
                // Boolean from d9.b.k() is true; a null there would throw on unboxing.
                if (fetcher.enabled && (!fetcher.hasContent() || !fetcher.hasHash()) && (Boolean) d9.b.k()) {
                    synchronized (fetcher.lock) {
                        if (Looper.getMainLooper() != null) {
                            // The thread object is created lazily under fetcher.lock and reused by
                            // later runs.
                            if (fetcher.hashThread == null) {
                                fetcher.hashThread = new E6_2();
                            }
                            E6_2 hashThread = fetcher.hashThread;
                            Object threadLock = hashThread.z;
                            startThread: {
                                // The field is checked and set inside one block synchronized on
                                // the thread's lock object, so concurrent runs cannot both reach
                                // start(); the run that loses logs and skips it.
                                synchronized (threadLock) {
                                    if (hashThread.x) {
                                        AdLog.debug("Content hash thread already started, quitting...");
                                        break startThread;
                                    }
                                    hashThread.x = true;
                                }
                                hashThread.start();
                            }
                            // Logged in both cases, including when start was skipped.
                            AdLog.verbose("start fetching content...");
                        }
                    }
                }
                return;
            }
            case 19: {
                IOException timeout = new IOException("TIMEOUT");
                // Kind 19 fails the pending request with an IOException; the warning is logged
                // only when fail returns true.
                if (((PendingRequest) this.target).fail(timeout)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            }
            case 20: {
                Context context = ((AppSetIdStore) this.target).context;
                // Kind 20 uses -1 as the default when no last-used time was stored, and then
                // removes nothing. Example: a last use at 1,000,000 ms gives an expiry of
                // 33,697,000,000 ms, and the entries are removed only once the clock passes it.
                long lastUsedTime = AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                // the app set ID expires 390 days after its last use
                long expiryTime = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1L;
                if (expiryTime != -1) {
                    if (System.currentTimeMillis() > expiryTime) {
                        // The ID and its timestamp are removed with separate commits; a failed
                        // first commit is logged but the second removal is still attempted.
                        if (!AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                            Log.e("AppSet", "Failed to clear app set ID generated for App " + context.getPackageName());
                        }
                        if (!AppSetIdStore.getPreferences(context).edit().remove("app_set_id_last_used_time").commit()) {
                            Log.e("AppSet", "Failed to clear app set ID last used time for App " + context.getPackageName());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 21: {
                WebError error = new WebError("Web view timed out.", 4);
                // Kind 21 reports a timeout with error code 4; getAndSet(null) takes and clears
                // the callback in one step, so a later run finds null and delivers nothing more.
                WebCallback callback = ((WebViewSession) this.target).pendingCallback.getAndSet(null);
                if (callback != null) {
                    callback.onFailure(error.toStatus());
                }
                return;
            }
            case 22:
                ((WebTask) this.target).execute();
                return;
            case 23:
                ((JobHandler) this.target).process();
                return;
            case 24: {
                BackgroundTask task = (BackgroundTask) this.target;
                ComponentWrapper wrapper = task.wrapper;
                SessionManager sessionManager = (SessionManager) wrapper.component;
                // Kind 24 records the move to the background; the worker-thread checks require
                // this to run on the service's worker thread.
                sessionManager.checkOnWorkerThread();
                sessionManager.logger().info.log("Application going to the background");
                sessionManager.prefs().backgrounded.set(true);
                sessionManager.checkOnWorkerThread();
                sessionManager.inBackground = true;
                if (!sessionManager.config().skipSessionEnd()) {
                    sessionManager.endSession(task.eventTime, false, false);
                    sessionManager.timers.sessionTimer.cancel();
                }
                sessionManager.logger().detail.logValue(task.timestampMillis, "Application backgrounded at: timestamp_millis");
                ServiceBridge bridge = sessionManager.bridge();
                bridge.checkOnWorkerThread();
                bridge.checkInitialized();
                RemoteClient client = bridge.remoteClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                // A request is built and submitted when the client is not remote, or is remote
                // with a client version of at least 242600; older remote clients get none.
                if (!client.isRemote() || client.utils().clientVersion() >= 242600) {
                    RemoteClient requestClient = bridge.remoteClient();
                    requestClient.checkOnWorkerThread();
                    requestClient.checkInitialized();
                    RequestInfo request = requestClient.buildRequest(true);
                    requestClient.submit(new RemoteTask(requestClient, request, 2));
                }
                if (sessionManager.config().isEnabled(null, Flags.UPLOAD_ENABLED)) {
                    long latencyMillis;
                    // Latency is 1000 ms when the package matches batchSetting, otherwise the
                    // per-package UPLOAD_LATENCY value; for example, a non-matching package
                    // configured with 5000 schedules the upload with a 5000 ms minimum.
                    if (sessionManager.utils().matchesSetting(sessionManager.context().getPackageName(), sessionManager.config().batchSetting)) {
                        latencyMillis = 1000;
                    } else {
                        latencyMillis = sessionManager.config().getLong(sessionManager.context().getPackageName(), Flags.UPLOAD_LATENCY);
                    }
                    sessionManager.logger().verbose.logValue(latencyMillis, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    // The manager's service must be a ServiceCore, or the cast throws.
                    ServiceCore core = (ServiceCore) sessionManager.service;
                    ServiceCore.ensureScheduler(core.uploadScheduler);
                    core.uploadScheduler.schedule(latencyMillis);
                    return;
                }
                return;
            }
            case 25: {
                ServiceCore core = (ServiceCore) this.target;
                Utilities utilities = core.utilities;
                ServiceCore.ensureUtilities(utilities);
                utilities.checkOnWorkerThread();
                // Kind 25 acts only when triggerEligibility returns 1; any other value logs a
                // warning. When eligible, a pending scheduled task is cancelled before a new
                // thread runs BridgeTask with kind 4.
                if (utilities.triggerEligibility() == 1) {
                    ServiceBridge bridge = core.bridge;
                    ServiceCore.ensureBridge(bridge);
                    bridge.checkOnWorkerThread();
                    ScheduledTask pendingTask = bridge.pendingTask;
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    ServiceCore.ensureBridge(bridge);
                    new Thread(new BridgeTask(bridge, 4)).start();
                    return;
                }
                Logger logger = core.logger;
                ServiceCore.ensureLogger(logger);
                logger.warning.log("registerTrigger called but app not eligible");
                return;
            }
            case 26: {
                ServiceCore core = (ServiceCore) ((ServiceHolder) this.target).instance;
                ServiceCore.ensureScheduler(core.uploadScheduler);
                // Kind 26 schedules the upload after the UPLOAD_DELAY flag value; that value is
                // unboxed, so a null would throw.
                core.uploadScheduler.schedule((Long) Flags.UPLOAD_DELAY.get(null));
                return;
            }
            case 27: {
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;
                synchronized (wakeLock.lock) {
                    // Kind 27 force-releases a wake lock that is still held at timeout, all under
                    // wakeLock.lock. If the lock is still held after one release, count is forced
                    // to 1 and releaseFully runs.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.release();
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.releaseFully();
                        }
                    }
                }
                return;
            }
            case 28: {
                ConnectionMachine machine = (ConnectionMachine) this.target;
                // Kind 28 resets the machine to Phase.Initial with default values only when
                // needsRestart reports true.
                if (machine.needsRestart()) {
                    machine.moveTo(Phase.Initial, Defaults.DEFAULT);
                    return;
                }
                return;
            }
            default: {
                StateTracker tracker = (StateTracker) this.target;
                // The default branch serves kind 8 and every other unlisted value. Only state 2
                // advances to 3, secondaryState moves from 2 to 3 alongside it, and the listener,
                // which must be a StateCodeListener or the cast throws, receives currentCode after
                // the update.
                if (tracker.state == 2) {
                    tracker.state = 3;
                    if (tracker.secondaryState == 2) {
                        tracker.secondaryState = 3;
                    }
                    StateListener listener = tracker.listener;
                    int code = tracker.currentCode();
                    ((StateCodeListener) listener).onStateCode(code);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Fixes kind to 20, the app set ID expiry check.
     */
    public TaskRunnable(AppSetIdStore target) {
        this.kind = 20;
        this.target = target;
    }
}
