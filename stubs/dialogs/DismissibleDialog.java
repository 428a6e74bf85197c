// Stand-in for a dialog fragment that dismisses itself through its own listener.
package dialogs;

public class DismissibleDialog {
    public final DismissListener dismissListener = new DismissListener(this);
    public boolean dismissed;
}
