// Stand-in for the measurement service interface; the app or a test hands in the implementation.
package u2;

import android.os.RemoteException;

public interface H_2 {
    void A3(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    // A call of the given kind for an app, with its argument.
    void c(int kind, J1_2 app, Object arg) throws RemoteException;
}
