/*
 * Caches Build fields in static strings. Each getter reads android.os.Build only while its cached
 * value is empty, so an empty Build value is read again on every call.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 获取设备信息类
 *
 */

public class DeviceInfo {
    private static String manufacturer = "";
    private static String model = "";
    private static String brand = "";
    private static String board = "";

    public static String getBoard() {

        if (TextUtils.isEmpty(board)) {
            board = android.os.Build.BOARD;
        }
        return board;
    }

    public static String getBrand() {

        if (TextUtils.isEmpty(brand)) {
            brand = android.os.Build.BRAND;
        }
        return brand;
    }


    public static String getManufacturer() {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = android.os.Build.MANUFACTURER;
        }
        return manufacturer;
    }


    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = android.os.Build.MODEL;
        }
        return model;
    }
}
