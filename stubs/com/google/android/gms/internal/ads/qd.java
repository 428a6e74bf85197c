// Stand-in for the ads library's synthetic constructor marker.
package com.google.android.gms.internal.ads;

public final class qd {}
