// Stand-in for the Play services wake lock wrapper: its own count over a PowerManager.WakeLock.
package wakelock;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int count;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }

    public void release() {
        if (--count == 0) wakeLock.release();
    }

    public void releaseFully() {
        while (count > 0) release();
    }
}
