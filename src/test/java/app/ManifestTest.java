package app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void manifestDeclaresNetworkPermissions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] requested = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertEquals(Arrays.asList("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"), Arrays.asList(requested));
    }
}
