// Stand-in for a string preference of the measurement store; i() reads a stored JSON object as a Bundle.
package u2;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Iterator;
import java.util.function.Supplier;

import org.json.JSONException;
import org.json.JSONObject;

public final class f0_2 {
    final Supplier<SharedPreferences> p;
    final String k;

    public f0_2(Supplier<SharedPreferences> p, String k) { this.p = p; this.k = k; }

    public String e() { return p.get().getString(k, null); }
    public void f(String v) { p.get().edit().putString(k, v).apply(); }

    public Bundle i() {
        Bundle b = new Bundle();
        try {
            JSONObject j = new JSONObject(e() == null ? "{}" : e());
            for (Iterator<String> n = j.keys(); n.hasNext(); ) {
                String key = n.next();
                b.putString(key, j.getString(key));
            }
        } catch (JSONException e) {
            android.util.Log.w("FA", "Bad stored parameters: " + e);
        }
        return b;
    }
}
