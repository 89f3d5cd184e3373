/*
 * Reads comma-separated channel lists from ConfigStore, each under its own key, and answers
 * whether a given channel string appears in one of them. Each public is*Channel method calls its
 * matching getter, which reads the stored string and splits it on CHANNEL_SEPARATOR. It then hands
 * the resulting list to containsIgnoreCase. Nothing is cached, so every check reads and splits the
 * configured value again and sees any change to it at once. The only shared state is the separator
 * field, which all getters read.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class ChannelUtils {
    /**
     * Public and not final, so reassigning it changes how every getter splits its value.
     * String.split reads it as a regular expression, so a value such as "|" or "." would not split
     * on that literal character.
     */
    public static String CHANNEL_SEPARATOR = ",";

    /**
     * Every getter follows the same steps with a different ConfigStore key. Fetch the string,
     * split it, and wrap the pieces in a list. The stored value must not be null, since calling
     * split on null throws NullPointerException.
     */
    protected static List<String> getKuaishouApiChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("kuaishou_api_channel", context);
        // split keeps inner empty pieces and drops trailing ones: "a,,b," gives [a, "", b]. An
        // empty stored value gives one empty entry, [""], which an empty channel string will then
        // match.
        String[] channels2 = channels.split(separator);
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on the
        // result throws UnsupportedOperationException.
        return Arrays.asList(channels2);
    }

    protected static List<String> getKuaishouChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("kuaishou_channel", context);
        String[] channels2 = channels.split(separator);
        return Arrays.asList(channels2);
    }

    protected static List<String> getOppoChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("oppo_channel", context);
        String[] channels2 = channels.split(separator);
        return Arrays.asList(channels2);
    }

    protected static List<String> getRongyaoHonorChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("rongyao_honor_channel", context);
        String[] channels2 = channels.split(separator);
        return Arrays.asList(channels2);
    }

    protected static List<String> getToutiaoChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("toutiao_channel", context);
        String[] channels2 = channels.split(separator);
        return Arrays.asList(channels2);
    }

    protected static List<String> getUcHuichuanChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("uc_huichuan_channel", context);
        String[] channels2 = channels.split(separator);
        return Arrays.asList(channels2);
    }

    /**
     * Private, unlike the other getters; only isUcHuichuanSdkChannel reaches this key.
     */
    private static List<String> getUcHuichuanSdkChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("uc_huichuan_sdk_channel", context);
        String[] channels2 = channels.split(separator);
        return Arrays.asList(channels2);
    }

    protected static List<String> getVivoChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("vivo_channel", context);
        String[] channels2 = channels.split(separator);
        return Arrays.asList(channels2);
    }

    protected static List<String> getWeiboChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("weibo_channel", context);
        String[] channels2 = channels.split(separator);
        return Arrays.asList(channels2);
    }

    protected static List<String> getXiaomiChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("xiaomi_channel", context);
        String[] channels2 = channels.split(separator);
        return Arrays.asList(channels2);
    }

    protected static List<String> getYixiaoChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("yixiao_channel", context);
        String[] channels2 = channels.split(separator);
        return Arrays.asList(channels2);
    }

    protected static List<String> getYoudaoChannels(Context context) {
        String separator = CHANNEL_SEPARATOR;
        String channels = ConfigStore.getString("youdao_channel", context);
        String[] channels2 = channels.split(separator);
        return Arrays.asList(channels2);
    }

    /**
     * Each is*Channel check reloads its list from config on every call and matches regardless of
     * case. For example, "KS01" matches a stored "ks01,ks02".
     */
    public static boolean isKuaishouApiChannel(Context context, String channel) {
        List<String> channels = getKuaishouApiChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    public static boolean isKuaishouChannel(Context context, String channel) {
        List<String> channels = getKuaishouChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    public static boolean isOppoChannel(Context context, String channel) {
        List<String> channels = getOppoChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    public static boolean isRongyaoHonorChannel(Context context, String channel) {
        List<String> channels = getRongyaoHonorChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    public static boolean isToutiaoChannel(Context context, String channel) {
        List<String> channels = getToutiaoChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    public static boolean isUcHuichuanChannel(Context context, String channel) {
        List<String> channels = getUcHuichuanChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    /**
     * Goes through the private SDK getter, so this key's list can only be tested, never fetched by
     * callers.
     */
    public static boolean isUcHuichuanSdkChannel(Context context, String channel) {
        List<String> channels = getUcHuichuanSdkChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    public static boolean isVivoChannel(Context context, String channel) {
        List<String> channels = getVivoChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    public static boolean isWeiboChannel(Context context, String channel) {
        List<String> channels = getWeiboChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    public static boolean isXiaomiChannel(Context context, String channel) {
        List<String> channels = getXiaomiChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    public static boolean isYixiaoChannel(Context context, String channel) {
        List<String> channels = getYixiaoChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    public static boolean isYoudaoChannel(Context context, String channel) {
        List<String> channels = getYoudaoChannels(context);
        return containsIgnoreCase(channels, channel);
    }

    /**
     * A null or empty list gives false. Otherwise entries are compared in order and the first
     * case-insensitive match returns true.
     */
    protected static boolean containsIgnoreCase(List<String> list, String item) {
        if (list != null && list.size() != 0) {
            for (String temp : list) {
                // equalsIgnoreCase(null) returns false, so a null item never matches; a null list
                // element would throw here. Split output never contains null. Example: [Oppo,
                // vivo] with item "OPPO" gives true.
                if (temp.equalsIgnoreCase(item)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
