// Stand-in for the connectivity plugin's connectivity change receiver.
package C3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class e_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {}
}
