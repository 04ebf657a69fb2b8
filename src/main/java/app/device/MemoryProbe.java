/*
 * Keeps the ActivityManager and StatFs handles it is given and does nothing else with them.
 */
package app.device;

import android.app.ActivityManager;
import android.os.StatFs;

public final class MemoryProbe {
    public final ActivityManager activityManager;
    public final StatFs statFs;

    public MemoryProbe(ActivityManager activityManager, StatFs statFs) {
        this.activityManager = activityManager;
        this.statFs = statFs;
    }
}
