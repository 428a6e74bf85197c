// Stand-in for the Play services app set ID store (same preferences as app.analytics.tasks.g_2).
package appset;

import android.content.Context;
import android.content.SharedPreferences;
import app.analytics.tasks.g_2;

public class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return g_2.b(context);
    }
}
