/*
 * Utility methods for the app that go through the application context from BaseApplication: device
 * identifiers, package and version info, resources, starting activities, sharing, opening URLs and
 * files, and manifest meta-data. Identifier lookups are layered. Each one checks an in-memory
 * static field first, then a value persisted through CacheUtil, and only then computes the value
 * and stores it in both places. getDeviceId32 builds on getDeviceId, which builds on getAndroidId
 * and getImei, so the first call fixes the identifier for later calls and later launches. Most
 * methods catch exceptions and return an empty string, 0 or null instead of throwing.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galvarel.app.base.common.baseapp.BaseApplication;
import com.galvarel.app.baselib.R;
import com.scorenet.sncomponent.loglib.Logan;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

public class AppUtils {

    /**
     * Handler bound to the main looper, so tasks passed to postDelayed run on the UI thread
     * whatever thread posts them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static LinkedList<Activity> activityStack = new LinkedList<>();

    private static HashMap<Long, Boolean> flagCache = new HashMap<>();
    private static String qtxChannel = "";

    /**
     * Counts the reflective IMEI lookups made while imeiCache is still empty; getImei stops trying
     * after two.
     */
    private static int imeiRequestCount;
    private static String androidIdCache = "";
    private static String deviceIdCache = "";
    private static String deviceId32Cache = "";
    private static String imeiCache = "";
    private static String versionNameCache = "";

    /**
     * Returns a stable UUID-shaped identifier from the memory cache or the "DEVICE_ID" entry.
     * Otherwise it computes one: a random UUID by default, replaced by a name-based UUID of the
     * Android ID bytes unless the Android ID equals the fixed value below. In that fixed-value
     * case, and only with READ_PHONE_STATE granted, it uses a name-based UUID of the slot-0 IMEI.
     * If the Android ID is null, getBytes throws, the exception is swallowed and the random UUID
     * is kept. The result is persisted, so a random ID survives restarts.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getDeviceId() {
        if (!TextUtils.isEmpty(deviceIdCache)) {
            return deviceIdCache;
        }

        deviceIdCache = CacheUtil.getString("DEVICE_ID", "");

        if (!TextUtils.isEmpty(deviceIdCache)) {
            return deviceIdCache;
        }
        String deviceId = UUID.randomUUID().toString();

        String androidId = getAndroidId();
        if (!"9774d56d682e549c".equals(androidId)) {
            try {
                deviceId = UUID.nameUUIDFromBytes(androidId.getBytes(Charset.defaultCharset())).toString();
            } catch (Exception unused) {
            }
        } else if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String imei = null;
            // The IMEI is read only on API 26 and above; below that the random UUID stays unless
            // the Android ID branch replaced it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    imei = getImei(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (imei != null) {
                deviceId = UUID.nameUUIDFromBytes(imei.getBytes(Charset.defaultCharset())).toString();
            }
        }

        deviceIdCache = deviceId;
        CacheUtil.putString("DEVICE_ID", deviceIdCache);
        return deviceId;
    }

    /**
     * Derives a compact identifier from getDeviceId and persists it under "DEVICE_ID_32". Trace: a
     * 36-character UUID string is longer than 32, removing its four dashes leaves 32 characters,
     * and that is not over 32, so all 32 hex characters are kept and the inner substring does not
     * run.
     */
    public static String getDeviceId32() {
        if (TextUtils.isEmpty(deviceId32Cache)) {
            deviceId32Cache = CacheUtil.getString("DEVICE_ID_32", "");
            if (TextUtils.isEmpty(deviceId32Cache)) {
                String imeiAndDeviceId = getDeviceId();
                if (imeiAndDeviceId.length() > 32) {
                    imeiAndDeviceId = imeiAndDeviceId.replace("-", "");
                    if (imeiAndDeviceId.length() > 32) {
                        imeiAndDeviceId = imeiAndDeviceId.substring(0, 31).toString();
                    }
                }
                deviceId32Cache = imeiAndDeviceId;
                CacheUtil.putString("DEVICE_ID_32", deviceId32Cache);
            }
        }
        return deviceId32Cache;
    }

    /**
     * Reads the IMEI for a SIM slot by reflecting on TelephonyManager's getImei(int). A non-empty
     * result is cached, and the cached value is returned for every slot after that. A null or
     * failed result leaves the cache empty and allows one more attempt, so at most two calls do
     * real work and later calls return the empty cache.
     */
    public static String getImei(int slotId) {
        try {
            if (TextUtils.isEmpty(imeiCache) && imeiRequestCount < 2) {
                imeiRequestCount += 1;
                TelephonyManager tm = (TelephonyManager) getContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                Class<?> c = tm.getClass();
                Method m = c.getDeclaredMethod("getImei", int.class);
                m.setAccessible(true);
                imeiCache = (String) m.invoke(tm, slotId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logan.w4(e);
        }
        return imeiCache;
    }

    /**
     * Returns a random UUID without dashes. randomUUID gives 36 characters; removing dashes yields
     * 32, so the 31-character truncation branch is not reached for this input.
     */
    public static String createShortUuid() {
        String shortuuid = UUID.randomUUID().toString();
        if (TextUtils.isEmpty(shortuuid)) return "";
        try {
            if (shortuuid.length() > 32) {
                if (shortuuid.contains("-")) {
                    shortuuid = shortuuid.replace("-", "");
                }
                if (shortuuid.length() > 32) {
                    shortuuid = shortuuid.substring(0, 31);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shortuuid;
    }

    /**
     * Returns 0 when getPackageInfo fails: it returns null, and the resulting NullPointerException
     * is caught here.
     */
    public static int getVersionCode() {
        int versionCode;
        try {
            versionCode = getPackageInfo().versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = 0;
        }

        return versionCode;
    }

    /**
     * The version name is cached only in memory, and only after a successful lookup. On failure
     * the exception is caught and "" is returned, so the next call tries again.
     */
    public static String getVersionName() {
        String vName = "";
        try {
            if (TextUtils.isEmpty(versionNameCache)) {
                vName = getPackageInfo().versionName;
                versionNameCache = vName;
            } else {
                vName = versionNameCache;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vName;
    }


    /**
     * Returns null instead of throwing when the package manager lookup fails; callers that
     * dereference the result must handle that.
     */
    public static PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            PackageManager pm = getContext().getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }


    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * Formats a string resource with the given arguments; returns "" when the resource is missing
     * or the formatting fails.
     */
    public static String getFormattedString(@StringRes int resId, @Nullable Object... format) {
        try {
            return getContext().getResources().getString(resId, format);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Resolves a color attribute from the context's theme and falls back to light gray when the
     * attribute does not resolve to a color. The TypedArray must be recycled after use and must
     * not be read afterwards.
     */
    public static int getThemeColor(Context context, int attr) {
        TypedArray colorAttrs = context.getTheme().obtainStyledAttributes(new int[]{attr});
        int color = colorAttrs.getColor(0, Color.LTGRAY);
        colorAttrs.recycle();
        return color;
    }


    /**
     * Uses the activity as the ViewModelStoreOwner, so repeated calls with the same activity and
     * class return the same instance until the activity's store is cleared.
     */
    public static <T extends ViewModel> T getViewModel(FragmentActivity activity, Class<T> clazz) {

        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication())).get(clazz);
    }


    /**
     * Does nothing for a null or non-existent file. Otherwise it starts the intent from
     * FileIntents with the application context.
     */
    public static void openFile(File file, String fileProviderAuthorities) {
        if (!isFileExists(file)) return;
        getContext().startActivity(FileIntents.Companion.getOpenFileIntent(file, fileProviderAuthorities, true));
    }

    public static void openFilePath(String filePath, String fileProviderAuthorities) {
        openFile(toFile(filePath), fileProviderAuthorities);
    }

    private static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * Null or all-whitespace input counts as blank; toFile uses this to return null rather than a
     * File for such paths.
     */
    private static boolean isBlankString(String str) {
        if (str == null) return true;
        int len = str.length();
        for (int i = 0; i < len; ++i) {
            if (!Character.isWhitespace(str.getBytes()[i])) {
                return false;
            }
        }
        return true;
    }


    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.removeCallbacks(null);
        mainHandler.postDelayed(task, delayMillis);
    }


    /**
     * Empty content is ignored. The chooser is started from the application context, which is not
     * an Activity, so both intents need FLAG_ACTIVITY_NEW_TASK. When no app can handle the share,
     * a toast shows the app_no_share_clients string.
     */
    public static void shareText(String content) {

        if (TextUtils.isEmpty(content)) {

            return;
        }

        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.putExtra(Intent.EXTRA_TEXT, content);
        textIntent.setType("text/plain");
        textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(Intent.createChooser(textIntent, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(getString(R.string.app_no_share_clients));
        }
    }


    /**
     * A null context falls back to the application context, which starts the activity in a new
     * task.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        (context == null ? getContext() : context).startActivity(intent);
    }


    /**
     * Builds an explicit intent for cls, using the application context when context is null.
     * startActivitySafely then adds the new-task flag in that case.
     */
    public static void startActivityOf(Context context, Class cls) {
        startActivitySafely(context, new Intent((context == null ? getContext() : context), cls));
    }


    public static void openUrl(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (url.contains("*")) {
                url = url.replace("*", "");
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void clearState() {
        ActivityTracker.clear();
    }


    /**
     * Memory cache first, then the persisted "ANDROID_ID" entry, then the system setting. The
     * final put runs even when the lookup threw, so whatever value the field then holds, possibly
     * null, is written back to CacheUtil.
     */
    public static String getAndroidId() {
        try {
            if (!TextUtils.isEmpty(androidIdCache)) {
                return androidIdCache;
            }

            androidIdCache = CacheUtil.getString("ANDROID_ID", "");

            if (!TextUtils.isEmpty(androidIdCache)) {
                return androidIdCache;
            }

            androidIdCache = Settings.System.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CacheUtil.putString("ANDROID_ID", androidIdCache);
        return androidIdCache;
    }


    /**
     * Plain holder for package details gathered by buildAppInfo; all fields are public and
     * mutable.
     */
    public static class AppInfo {

        public String packageName;

        public String appName;

        public Drawable appIcon;

        public String appPath;

        public String versionName;

        public int versionCode;

        public boolean isSystem;


        public AppInfo(String packageName, String appName, Drawable appIcon, String appPath, String versionName, int versionCode, boolean isSystem) {
            this.packageName = packageName;
            this.appName = appName;
            this.appIcon = appIcon;
            this.appPath = appPath;
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.isSystem = isSystem;
        }

        @Override
        @NonNull
        public String toString() {
            return "pkg name: " + packageName + "\napp icon: " +
                    appIcon + "\napp name: " + appName + "\napp path: " +
                    appPath + "\napp v name: " + versionName + "\napp v code: " +
                    versionCode + "\nis system: " + isSystem;
        }
    }


    public static AppInfo getAppInfo() {
        return getAppInfoByPackage(getContext().getPackageName());
    }


    /**
     * Returns null when either argument is null. isSystem is true when the FLAG_SYSTEM bit is set
     * in the application flags.
     */
    private static AppInfo buildAppInfo(PackageManager pm, PackageInfo pi) {
        if (pm == null || pi == null) return null;
        ApplicationInfo ai = pi.applicationInfo;
        String packageName = pi.packageName;
        String name = ai.loadLabel(pm).toString();
        Drawable icon = ai.loadIcon(pm);
        String packagePath = ai.sourceDir;
        String versionName = pi.versionName;
        int versionCode = pi.versionCode;
        boolean isSystem = (ApplicationInfo.FLAG_SYSTEM & ai.flags) != 0;

        return new AppInfo(packageName, name, icon, packagePath, versionName, versionCode, isSystem);
    }


    /**
     * Returns null when no package with that name is installed.
     */
    public static AppInfo getAppInfoByPackage(String packageName) {
        try {
            PackageManager pm = getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return buildAppInfo(pm, pi);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static Application getApplication() {
        return BaseApplication.getInstance();
    }


    /**
     * Reads a value from the application's manifest meta-data as a string. It returns null when
     * the key is absent, and also when the bundle is null and the dereference throws, because that
     * exception is caught.
     */
    public static String getMetaData(String key) {
        try {
            ApplicationInfo appInfo = getContext().getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Object channelCode = appInfo.metaData.get(key);
            if (channelCode != null) {
                return channelCode.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefers a channel code saved in CacheUtil and falls back to the UMENG_CHANNEL manifest
     * meta-data when the saved value is empty.
     */
    public static String getChannelCode() {
        String channelCode = CacheUtil.getString("COMMON_CHANNEL_CODE");
        return TextUtils.isEmpty(channelCode) ? getUmengChannel() : channelCode;
    }

    /**
     * Returns 0 when the color resource cannot be resolved.
     */
    public static int getColorRes(@ColorRes int colorId) {
        int c = 0;
        try {
            c = getContext().getResources().getColor(colorId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }


    public static Context getContext() {
        return getApplication().getApplicationContext();
    }

    public static String getUmengChannel() {
        return getMetaData("UMENG_CHANNEL");
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static float getDimension(@DimenRes int resId) {
        return getContext().getResources().getDimension(resId);
    }

    public static int getDimensionPixelSize(@DimenRes int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);

    }

    public static Drawable getDrawableRes(@DrawableRes int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static File toFile(String filePath) {
        return isBlankString(filePath) ? null : new File(filePath);
    }


    public static String getString(@StringRes int resId) {

        try {
            return getContext().getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getHideStartImageChannel() {
        return getMetaData("HideStartImageChannel");
    }

    /**
     * Returns the in-memory channel when it is non-empty; otherwise it reads QTX_CHANNEL from
     * meta-data on every call without caching it.
     */
    public static String getQtxChannel() {
        if (!TextUtils.isEmpty(qtxChannel)) return qtxChannel;
        return getMetaData("QTX_CHANNEL");
    }

    /**
     * isBreak is not read. In the dev, test and prod environments the result is "V" + versionName
     * + "build" + mark + versionCode, e.g. name "1.2", mark "_", code 5 gives "V1.2build_5". In
     * any other environment only "V1.2" is returned.
     */
    public static String getBuildVersion(boolean isBreak, String mark) {
        int versionCode = getVersionCode();
        String versionStr = "build" + mark + versionCode;
        if (EnvConfig.isDevEnv()) {
            return "V" + getVersionName() + versionStr;
        } else if (EnvConfig.isTestEnv()) {
            return "V" + getVersionName() + versionStr;
        } else if (EnvConfig.isProdEnv()) {
            return "V" + getVersionName() + versionStr;
        } else {
            return "V" + getVersionName();
        }
    }

    public static String getRongCloudAppKey() {
        return getMetaData("RONG_CLOUD_APP_KEY");
    }

}
