// Stand-in for a support library action run later on a posted runnable.
package support;

public class DeferredAction {
    public final Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
