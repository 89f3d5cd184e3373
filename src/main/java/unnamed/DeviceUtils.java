package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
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

    /**
     * Whether the app runs on a device driven by a remote control: one in television mode.
     */
    public static boolean isRemoteDevice() {
        UiModeManager uiModeManager = (UiModeManager) AppUtils.getContext().getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
