// Stand-in for the ads SDK's remote query info callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import java.util.List;

public interface db {
    void f2(List<?> results) throws RemoteException;
}
