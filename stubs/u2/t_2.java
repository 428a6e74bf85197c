// Stand-in for DMA consent settings (ad user data) with their source, stored as "source:status".
package u2;

import android.os.Bundle;

import java.util.EnumMap;

public final class t_2 {
    public final int a;
    public final String b;
    public final EnumMap<C0_2, F0_2> e;

    public t_2(EnumMap<C0_2, F0_2> e, int a, Boolean isDmaRegion, String cpsDisplay) {
        this.e = e;
        this.a = a;
        b = a + ":" + e.getOrDefault(C0_2.AD_USER_DATA, F0_2.UNINITIALIZED).c;
    }

    public t_2(int a, F0_2 adUserData, Boolean isDmaRegion, String cpsDisplay) {
        this(m(adUserData), a, isDmaRegion, cpsDisplay);
    }

    static EnumMap<C0_2, F0_2> m(F0_2 u) {
        EnumMap<C0_2, F0_2> m = new EnumMap<>(C0_2.class);
        m.put(C0_2.AD_USER_DATA, u == null ? F0_2.UNINITIALIZED : u);
        return m;
    }

    public static t_2 c(String s) {
        return s == null ? new t_2(100, null, null, null)
                : new t_2(Integer.parseInt(s.substring(0, s.indexOf(':'))), F0_2.b(s.charAt(s.length() - 1)), null, null);
    }

    public static t_2 b(int source, Bundle bundle) {
        return new t_2(source, F0_2.a(bundle.getString("ad_user_data")), null, null);
    }

    public static Boolean a(Bundle bundle) {
        F0_2 f = F0_2.a(bundle.getString("ad_personalization"));
        return f == F0_2.UNINITIALIZED ? null : f == F0_2.GRANTED;
    }

    @Override
    public String toString() { return b; }
}
