// Stand-in for the result receiver of a measurement call; the caller hands in the implementation.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface Z_2 {
    void Y(Bundle result) throws RemoteException;
}
