// Stand-in for AndroidX work's worker result.
package work;

public class WorkResult {
    public final boolean success;

    public WorkResult(boolean success) {
        this.success = success;
    }
}
