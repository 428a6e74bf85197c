// Stand-in for the ads SDK's feature flags; b switches content hash fetching.
package com.google.android.gms.internal.ads;

public class d9 {
    public static final d9 b = new d9(Boolean.TRUE);
    public final Object value;

    public d9(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
