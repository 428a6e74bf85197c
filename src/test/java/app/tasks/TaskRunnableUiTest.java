/*
 * Robolectric tests that run TaskRunnable for one kind number at a time against a freshly built
 * target, then assert the state the run leaves behind. Most tests build new TaskRunnable(kind,
 * target) and call run() on the test thread. Kinds 3, 7 and 10 are also reached through
 * ListAutoScroller.start, LiveData.postValue and Worker.startWork, which create the task
 * themselves. The kind 0 test goes through AnimatingDrawable instead, with this class as its
 * Drawable.Callback: the callback collects scheduled frames and counts invalidations, so each
 * frame can be run by hand after advancing SystemClock. The tracker and worker helpers build the
 * fixtures for kinds 9 and 10.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.widget.ListView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import autoscroll.ListAutoScroller;
import billing.BillingResults;
import billing.ServiceConnectionHandler;
import dialogs.DismissibleDialog;
import dialogs.StartHandler;
import drag.DragHelper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import menu.OverflowMenuPresenter;
import menu.StatefulItemView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;
import room.RoomDatabase;
import room.TableInvalidationTracker;
import sqlite.Database;
import work.WorkResult;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableUiTest implements Drawable.Callback {
    /**
     * The Robolectric application context, which every View, Toolbar and AlertDialog built here
     * needs.
     */
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Frames the drawable asks for, kept in order and run by hand with remove(0).run() rather than
     * at their due time.
     */
    final List<Runnable> scheduled = new ArrayList<>();
    /**
     * JUnit creates a new instance for each test, so this count and scheduled start empty every
     * time.
     */
    int invalidated;

    @Override public void invalidateDrawable(Drawable who) { invalidated++; }
    @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { scheduled.add(what); }
    /**
     * Ignored, so a runnable the drawable cancels stays in scheduled until a test removes it.
     */
    @Override public void unscheduleDrawable(Drawable who, Runnable what) {}

    @Test
    public void kind0FadesInByElapsedTimeUntilDone() {
        AnimatingDrawable d = new AnimatingDrawable();
        // Set before setCurrent, so the frame that call schedules reaches scheduled; an empty list
        // would make remove(0) throw IndexOutOfBoundsException.
        d.setCallback(this);
        GradientDrawable child = new GradientDrawable();
        d.setCurrent(child);
        ShadowSystemClock.advanceBy(Duration.ofMillis(50));
        scheduled.remove(0).run();
        // Integer arithmetic: 150 * 255 / 200 = 38250 / 200 = 191, so the expected alpha is 64.
        assertEquals(255 - 150 * 255 / 200, child.getAlpha());
        assertEquals(1, invalidated);
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        scheduled.remove(0).run();
        assertEquals(255, child.getAlpha());
        assertEquals(2, invalidated);
        // Once full alpha is reached no further frame is scheduled, so the fade stops by itself.
        assertTrue(scheduled.isEmpty());
    }

    @Test
    public void kind1ClearsPendingCheckAndRefreshesBackground() {
        StatefulItemView v = new StatefulItemView(ctx);
        StateListDrawable bg = new StateListDrawable();
        v.setBackground(bg);
        // Done after setBackground, which copies the view's state onto a stateful drawable; in the
        // other order the final assertion would pass even if the task did nothing.
        bg.setState(new int[] {android.R.attr.state_pressed});
        // Any non-null value works; the assertNull then shows that the task cleared it.
        v.pendingCheck = () -> {};
        new TaskRunnable(1, v).run();
        assertNull(v.pendingCheck);
        assertArrayEquals(v.getDrawableState(), bg.getState());
    }

    @Test
    public void kind2ShowsOverflowOnlyWithMenuView() {
        Toolbar toolbar = new Toolbar(ctx);
        // mMenuView is still null here, so the task must return without throwing and without
        // showing a popup.
        new TaskRunnable(2, toolbar).run();
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        toolbar.mMenuView = new ActionMenuView(ctx);
        // Wired by hand, because this Toolbar's constructor never creates a menu view or a
        // presenter.
        toolbar.mMenuView.mPresenter = new OverflowMenuPresenter(toolbar);
        new TaskRunnable(2, toolbar).run();
        assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
    }

    /**
     * Sums scroll distances, answers canScrollList from a flag and captures posted frames instead
     * of queuing them, so the test drives every frame itself.
     */
    static class List3 extends ListView {
        int scrolled;
        boolean canScroll = true;
        Runnable posted;
        List3(Context c) { super(c); }
        @Override public void scrollListBy(int y) { scrolled += y; }
        @Override public boolean canScrollList(int direction) { return canScroll; }
        /**
         * Only the last posted runnable is kept; clearing it first shows whether a frame posted
         * itself again.
         */
        @Override public void postOnAnimation(Runnable r) { posted = r; }
    }

    @Test
    public void kind3ScrollsByRampAndRepostsThenStops() {
        List3 list = new List3(ctx);
        ListAutoScroller s = new ListAutoScroller(list);
        s.scroller.rampUpDuration = 100;
        s.scroller.deltaY = 10;
        // start() sets animating, needsReset and needsCancel and passes the frame to
        // postOnAnimation, where List3 captures it.
        s.start();
        Runnable frame = list.posted;
        frame.run();
        ShadowSystemClock.advanceBy(Duration.ofMillis(50));
        // Cleared so that assertSame proves the second frame re-posted the very same runnable.
        list.posted = null;
        frame.run();
        assertEquals(375, list.scrolled);
        assertSame(frame, list.posted);
        // shouldAnimate still gets direction 1 from deltaY 10, but canScrollList(1) now answers
        // false.
        list.canScroll = false;
        frame.run();
        assertFalse(s.animating);
        s.animating = list.canScroll = true;
        // With stopTime equal to startTime, valueAt takes its ramp-down branch. 550 ms after
        // startTime, against the default rampDownDuration of 500, the fraction clamps to 1 and the
        // value is stopValue + (1 - stopValue) = 1.
        s.scroller.stopTime = s.scroller.startTime;
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        frame.run();
        assertFalse(s.animating);
        // The finished ramp ends the animation without another scroll, so the total stays 375.
        assertEquals(375, list.scrolled);
    }

    @Test
    public void kind4And5DragIdleAndDismissReachesDialog() {
        DragHelper drag = new DragHelper();
        drag.dragState = 1;
        new TaskRunnable(4, drag).run();
        assertEquals(0, drag.dragState);
        DismissibleDialog dialog = new DismissibleDialog();
        // dismissed starts false; DismissListener.onDismiss is the code shown that sets it.
        new TaskRunnable(5, dialog).run();
        assertTrue(dialog.dismissed);
    }

    @Test
    public void kind6ShowsStartDialog() {
        StartHandler h = new StartHandler(ctx, "Welcome");
        new TaskRunnable(6, h).run();
        assertTrue(h.dialog.isShowing());
        // Confirms that the dialog shown is the handler's own, not a new one built by the task.
        assertSame(h.dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void kind7DeliversLatestPostedValueOnce() {
        LiveData<String> data = new LiveData<>();
        List<String> got = new ArrayList<>();
        data.observeForever(got::add);
        // postValue finds mPendingData at NOT_SET and queues one task; the second call only
        // replaces the pending value, so "a" is never delivered.
        data.postValue("a");
        data.postValue("b");
        shadowOf(Looper.getMainLooper()).idle();
        // A new task is queued only if the previous run put mPendingData back to NOT_SET.
        data.postValue("c");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("b", "c"), got);
        // mVersion starts at -1, so 1 means one increment for each of the two deliveries.
        assertEquals(1, data.mVersion);
    }

    TableInvalidationTracker tracker(List<Set<Integer>> calls) {
        // SQLiteDatabase.create(null) opens an in-memory database, so every tracker starts empty
        // and its data is lost on close.
        TableInvalidationTracker t = new TableInvalidationTracker(new RoomDatabase(new Database(SQLiteDatabase.create(null))));
        // Both observers append to the same list, so calls records every notification in order,
        // whichever observer receives it.
        t.observerMap.put("a", calls::add);
        t.observerMap.put("b", calls::add);
        t.ensureInitialized();
        // Left set on return, so the first kind 9 run in each test starts with pendingRefresh
        // true.
        t.pendingRefresh.set(true);
        return t;
    }

    @Test
    public void kind9NotifiesFlaggedTablesOnceAndResetsFlags() {
        List<Set<Integer>> calls = new ArrayList<>();
        TableInvalidationTracker t = tracker(calls);
        SQLiteDatabase db = t.database.db.db;
        // Row (3, 1) flags table 3; row (4, 0) exists but is not flagged.
        db.execSQL("INSERT INTO room_table_modification_log VALUES (?, ?), (?, ?)", new Object[] {3, 1, 4, 0});
        new TaskRunnable(9, t).run();
        // No row stays flagged after the run.
        assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM room_table_modification_log WHERE invalidated = 1", null));
        // Flags every row, table 4 included, before the second run.
        db.execSQL("UPDATE room_table_modification_log SET invalidated = 1");
        new TaskRunnable(9, t).run();
        // Two calls in all, each for table 3 alone; table 4 never appears, even after the UPDATE
        // flagged it.
        assertEquals(List.of(Set.of(3), Set.of(3)), calls);
        db.close();
    }

    @Test
    public void kind9NoFlagsOrClosedDatabaseNotifiesNobody() {
        List<Set<Integer>> calls = new ArrayList<>();
        TableInvalidationTracker t = tracker(calls);
        new TaskRunnable(9, t).run();
        t.database.db.db.close();
        // Set again so that the run against the closed database starts from the same flag state as
        // the first run.
        t.pendingRefresh.set(true);
        new TaskRunnable(9, t).run();
        assertTrue(calls.isEmpty());
        // get(0) also requires that the earlier run, on the open empty table, logged nothing under
        // ROOM.
        assertEquals("Cannot run invalidation tracker. Is the db closed?", ShadowLog.getLogsForTag("ROOM").get(0).msg);
    }

    static Worker worker(Supplier<WorkResult> work) {
        return new Worker() {
            // Lets each test choose a result, or a throw, for doWork without declaring a subclass.
            @Override public WorkResult doWork() { return work.get(); }
        };
    }

    @Test
    public void kind10FutureHoldsResultOrThrowable() throws Exception {
        WorkResult ok = new WorkResult();
        // A bounded get, so a task that never completes the future fails with TimeoutException
        // instead of hanging the test.
        assertSame(ok, worker(() -> ok).startWork().get(5, TimeUnit.SECONDS));
        Worker failing = worker(() -> { throw new IllegalStateException("boom"); });
        // Runs on the test thread and returns normally, so the task must catch the throw from
        // doWork and complete mFuture with it.
        new TaskRunnable(10, failing).run();
        ExecutionException e = assertThrows(ExecutionException.class, () -> failing.mFuture.get(5, TimeUnit.SECONDS));
        assertEquals("boom", e.getCause().getMessage());
    }

    @Test
    public void kind11BillingTimeoutDropsServiceLogsAndReports() {
        ServiceConnectionHandler.Client client = new ServiceConnectionHandler.Client();
        client.state = 1;
        // A nonzero state and a service object, so the assertions below show that the task reset
        // both.
        client.service = new Object();
        List<BillingResults> got = new ArrayList<>();
        new TaskRunnable(11, new ServiceConnectionHandler(client, got::add)).run();
        assertEquals(0, client.state);
        assertNull(client.service);
        // BillingResults has no equals, so equality here is identity: the task must report the
        // shared TIMEOUT instance.
        assertEquals(List.of(BillingResults.TIMEOUT), got);
        // Logger.log writes under this tag, so a count of 1 matches one logged event.
        assertEquals(1, ShadowLog.getLogsForTag("BillingClient").size());
    }
}
