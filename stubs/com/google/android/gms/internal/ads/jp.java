// Stand-in for the ads library's to-string helper entry.
package com.google.android.gms.internal.ads;

public final class jp {
    public Object z;
    public jp A;
}
