package app.analytics.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** The app set ID store: ID, creation and last-used times in the app_set_id_storage preferences. */
public class g_2 {
    public final Context a;

    public g_2(Context context) {
        this.a = context;
    }

    public static SharedPreferences b(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /** Records now as the last use of the stored ID. */
    public static void c(Context context) throws f_2 {
        if (!b(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            Log.e("AppSet", "Failed to store app set ID last used time for App ".concat(context.getPackageName()));
            throw new f_2("Failed to store the app set ID last used time.");
        }
    }
}
