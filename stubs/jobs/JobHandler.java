// Stand-in for a handler that processes its queued jobs.
package jobs;

import java.util.ArrayDeque;

public class JobHandler {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public void process() {
        Runnable job;
        while ((job = queue.poll()) != null) {
            job.run();
        }
    }
}
