// Stand-in for a dialog fragment's dismiss listener: hands the dismissal to its dialog.
package dialogs;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {
    public final DismissibleDialog dialog;

    public DismissListener(DismissibleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface unused) {
        dialog.dismissed = true;
    }
}
