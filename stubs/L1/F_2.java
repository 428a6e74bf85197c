// Stand-in for the to-string helper: the class name and its values in braces.
package L1;

import com.google.android.gms.internal.ads.jp;

public final class F_2 {
    public final String a;
    public final jp e = new jp();
    public jp f = e;

    public F_2(String a) { this.a = a; }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(a).append('{');
        for (jp p = e.A; p != null; p = p.A) s.append(p == e.A ? "" : ", ").append(p.z);
        return s.append('}').toString();
    }
}
