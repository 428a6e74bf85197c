// Stand-in for AndroidX work's Worker: runs doWork() on a background thread into its future.
package androidx.work;

import app.tasks.TaskRunnable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import work.WorkResult;

public abstract class Worker {
    public final ResultFuture mFuture = new ResultFuture();

    public abstract WorkResult doWork();

    /**
     * Starts a fresh thread on every call; AndroidX runs doWork on the worker's background
     * executor.
     */
    public Future<WorkResult> startWork() {
        new Thread(new TaskRunnable(10, this)).start();
        return mFuture;
    }

    public static class ResultFuture extends FutureTask<WorkResult> {
        public ResultFuture() {
            super(() -> null);
        }

        @Override
        public void set(WorkResult result) {
            super.set(result);
        }

        @Override
        public void setException(Throwable t) {
            super.setException(t);
        }
    }
}
