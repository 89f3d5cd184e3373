package unnamed;

/**
 * Identifiers tied to this device.
 */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    /**
     * This device's id joined with the given text, e.g. "&lt;device id&gt;_2024-05-01 10:00:00".
     */
    public static String getDeviceIdentifier(String text) {
        return AppUtils.getDeviceId32() + "_" + (text == null ? "" : text);
    }
}
