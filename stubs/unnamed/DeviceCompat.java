// Stand-in for androidx.core's SDK level checks.
package unnamed;

import android.os.Build;

public final class DeviceCompat {
    private DeviceCompat() {
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
