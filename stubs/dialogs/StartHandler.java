// Stand-in for the app's start step: shows its dialog.
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

public class StartHandler {
    public final AlertDialog dialog;

    public StartHandler(Context context, CharSequence message) {
        dialog = new AlertDialog.Builder(context).setMessage(message).create();
    }

    public void start() {
        dialog.show();
    }
}
