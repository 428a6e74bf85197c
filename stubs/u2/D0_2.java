// Stand-in for storage consent settings (ad and analytics storage) with their source.
package u2;

import android.os.Bundle;

import java.util.EnumMap;

public final class D0_2 {
    public final EnumMap<C0_2, F0_2> a;
    public final int b;

    public D0_2(EnumMap<C0_2, F0_2> a, int b) { this.a = a; this.b = b; }

    public D0_2(int b) { this(new EnumMap<>(C0_2.class), b); }

    // A lower source number takes precedence; 100 means none stored.
    public static boolean h(int proposed, int stored) { return proposed <= stored; }

    public static D0_2 c(int source, Bundle bundle) {
        EnumMap<C0_2, F0_2> m = new EnumMap<>(C0_2.class);
        for (int i = 0; i < 2; i++) m.put(C0_2.values()[i], F0_2.a(bundle.getString(C0_2.values()[i].a)));
        return new D0_2(m, source);
    }

    public static D0_2 g(String s, int source) {
        EnumMap<C0_2, F0_2> m = new EnumMap<>(C0_2.class);
        for (int i = 0; i < s.length() && i < 2; i++) m.put(C0_2.values()[i], F0_2.b(s.charAt(i)));
        return new D0_2(m, source);
    }

    public boolean i(C0_2 type) { return a.get(type) != F0_2.DENIED; }

    public String e() {
        return "" + a.getOrDefault(C0_2.AD_STORAGE, F0_2.UNINITIALIZED).c
                + a.getOrDefault(C0_2.ANALYTICS_STORAGE, F0_2.UNINITIALIZED).c;
    }
}
