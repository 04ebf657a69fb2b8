/*
 * Keeps the PackageManager it is given and does nothing else with it.
 */
package app.device;

import android.content.pm.PackageManager;

public final class PackageProbe {
    public final PackageManager packageManager;

    public PackageProbe(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
