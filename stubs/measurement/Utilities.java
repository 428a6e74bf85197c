// Stand-in for the measurement SDK's utilities component.
package measurement;

import android.os.Build;
import java.util.Arrays;

public class Utilities extends Component {
    public int version;

    public int clientVersion() {
        return version;
    }

    public boolean matchesSetting(String packageName, String setting) {
        return setting != null && Arrays.asList(setting.split(",")).contains(packageName);
    }

    public int triggerEligibility() {
        return Build.VERSION.SDK_INT >= 33 ? 1 : 2;
    }
}
