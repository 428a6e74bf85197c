// Stand-in for AndroidX's list auto-scroll helper: scrolls a ListView while a drag rests near its edge.
package autoscroll;

import android.view.View;
import android.widget.ListView;
import app.tasks.TaskRunnable;

public class ListAutoScroller {
    public final ListView listView;
    public final View targetView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(ListView listView) {
        this.listView = listView;
        this.targetView = listView;
    }

    /**
     * Always posts the first frame; AndroidX runs it at once unless an activation delay is
     * pending.
     */
    public void start() {
        animating = needsReset = needsCancel = true;
        targetView.postOnAnimation(new TaskRunnable(3, this));
    }

    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.deltaY);
        return direction != 0 && listView.canScrollList(direction);
    }
}
