package unnamed;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The Android release the device runs, e.g. "14".
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
