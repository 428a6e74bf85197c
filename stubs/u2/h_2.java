// Stand-in for the measurement config: flags and the app's manifest meta-data.
package u2;

import android.content.Context;
import android.os.Bundle;

public class h_2 {
    public final Context a;
    public String A;
    public j0_2 B;

    public h_2(Context a) { this.a = a; }

    public boolean B(String appId, G_2 flag) { return (Boolean) flag.a(appId); }
    public Bundle F() { return a.getApplicationInfo().metaData; }

    public Boolean A(String key) {
        Bundle b = F();
        return b != null && b.containsKey(key) ? b.getBoolean(key) : null;
    }

    public F0_2 y(String key, boolean adKey) {
        Boolean b = A(key);
        return b == null ? F0_2.UNINITIALIZED : b ? F0_2.GRANTED : F0_2.DENIED;
    }

    // Measurement running inside the services package itself uploads without the app's receiver and service.
    public boolean E() { return "com.google.android.gms".equals(a.getPackageName()); }
}
