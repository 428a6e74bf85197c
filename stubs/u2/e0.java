// Stand-in for a long (or flag) preference of the measurement store.
package u2;

import android.content.SharedPreferences;

import java.util.function.Supplier;

public final class e0 {
    final Supplier<SharedPreferences> p;
    final String k;

    public e0(Supplier<SharedPreferences> p, String k) { this.p = p; this.k = k; }

    public long a() { return p.get().getLong(k, 0L); }
    public void b(long v) { p.get().edit().putLong(k, v).apply(); }
    public void a(boolean v) { p.get().edit().putBoolean(k, v).apply(); }
    public void O() { b(System.currentTimeMillis()); }
}
