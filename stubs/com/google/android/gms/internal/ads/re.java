// Stand-in for the ads SDK's remote ad listener that takes a failure code.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface re {
    void C(int errorCode) throws RemoteException;
}
