// Stand-in for the measurement utilities: permission, component and app ID checks.
package u2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.Z_2;

import java.util.Arrays;

public class P1_2 extends a0.c_2 {
    public P1_2(t0_2 o) {
        super(o);
        o.c0++;
    }

    public void i0() {}

    public boolean t0(String app, String debugApp) { return !TextUtils.isEmpty(debugApp) && debugApp.equals(app); }

    // 1 when the platform has trigger registration (the measurement API, Android 13+).
    public long z0() { return Build.VERSION.SDK_INT >= 33 ? 1L : 0L; }

    public boolean u0(String permission) {
        try {
            String[] p = a().getPackageManager().getPackageInfo(a().getPackageName(), PackageManager.GET_PERMISSIONS)
                    .requestedPermissions;
            return p != null && Arrays.asList(p).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Version of the installed measurement service package, 0 when missing.
    public int x0() {
        try {
            return a().getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void O(Z_2 receiver, long value) {
        Bundle b = new Bundle();
        b.putLong("r", value);
        try {
            receiver.Y(b);
        } catch (RemoteException e) {
            g().G.b(e, "Error returning long value to wrapper");
        }
    }

    public static boolean X(Context c) {
        try {
            return c.getPackageManager().getReceiverInfo(
                    new ComponentName(c, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean n0(Context c) {
        try {
            return c.getPackageManager().getServiceInfo(
                    new ComponentName(c, "com.google.android.gms.measurement.AppMeasurementService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // The GMP app ID (or, without one, the AdMob app ID) changed from a stored one.
    public static boolean d0(String gmp, String storedGmp, String admob, String storedAdmob) {
        return !TextUtils.isEmpty(gmp) ? storedGmp != null && !gmp.equals(storedGmp)
                : !TextUtils.isEmpty(admob) && storedAdmob != null && !admob.equals(storedAdmob);
    }
}
