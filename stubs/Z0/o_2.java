// Stand-in for the tasks library's direct executor: runs each runnable on the calling thread.
package Z0;

import java.util.concurrent.Executor;

public final class o_2 implements Executor {
    public void execute(Runnable r) { r.run(); }
}
