/*
 * Wraps the private app_set_id_storage preferences, which every caller opens by name.
 * updateLastUsedTime writes the current wall-clock time synchronously and turns a failed write
 * into a log line and an AppSetIdStorageException.
 */
package app.analytics.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** The app set ID store: ID, creation and last-used times in the app_set_id_storage preferences. */
public class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** Records now as the last use of the stored ID. */
    public static void updateLastUsedTime(Context context) throws AppSetIdStorageException {
        // commit() is used rather than apply() so the outcome is known before returning; false
        // means the value was not written.
        if (!getPreferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            Log.e("AppSet", "Failed to store app set ID last used time for App ".concat(context.getPackageName()));
            throw new AppSetIdStorageException("Failed to store the app set ID last used time.");
        }
    }
}
