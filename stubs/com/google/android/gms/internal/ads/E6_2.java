// Stand-in for the ads SDK's content hash thread.
package com.google.android.gms.internal.ads;

public class E6_2 extends Thread {
    public boolean x;
    public final Object z = new Object();
}
