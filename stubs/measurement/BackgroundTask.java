// Stand-in for the measurement SDK's app-to-background task.
package measurement;

import common.ComponentWrapper;

public class BackgroundTask {
    public final ComponentWrapper wrapper;
    public final long eventTime;
    public final long timestampMillis;

    public BackgroundTask(ComponentWrapper wrapper, long eventTime, long timestampMillis) {
        this.wrapper = wrapper;
        this.eventTime = eventTime;
        this.timestampMillis = timestampMillis;
    }
}
