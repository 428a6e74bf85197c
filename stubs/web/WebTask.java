// Stand-in for the task that starts a web view session and arms its timeout.
package web;

import android.os.Handler;
import app.tasks.TaskRunnable;

public class WebTask {
    public final WebViewSession session;
    public final WebCallback callback;
    public final Handler handler;
    public final long timeoutMillis;

    public WebTask(WebViewSession session, WebCallback callback, Handler handler, long timeoutMillis) {
        this.session = session;
        this.callback = callback;
        this.handler = handler;
        this.timeoutMillis = timeoutMillis;
    }

    public void execute() {
        session.pendingCallback.set(callback);
        handler.postDelayed(new TaskRunnable(21, session), timeoutMillis);
    }
}
