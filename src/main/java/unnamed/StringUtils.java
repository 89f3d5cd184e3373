/*
 * Static, stateless string helpers: emptiness checks, defaults for missing values, truncation
 * bounded by GBK byte length, and colour parsing with a fallback.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.galvarel.app.news.R;

import java.io.UnsupportedEncodingException;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        // Only null or zero length counts, so "  " is not empty, unlike isBlank.
        return text == null || text.length() == 0;
    }

    /**
     * True for null, empty or whitespace only.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * Maps null as well as "" to "", so it never returns null.
     */
    public static String orEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static String nullToEmpty(String value) {
        // Besides null, the literal text "null" in any case, such as "NULL", gives "".
        if (value == null ||
                "null".equalsIgnoreCase(value)) {
            return "";
        }
        return value;
    }

    /**
     * 确保字符串不超过最大的byte数量，超过的进行裁剪
     */
    public static String truncateByBytes(String text, int maxBytes) {
        StringBuilder builder = new StringBuilder(text);
        // 一般情况下一个字符就两个byte，使用这个数量大致裁剪一次，复杂的表情计算不准确暂不考虑
        int length = text.length();
        // First cut to twice maxBytes characters: ten Chinese characters with maxBytes 3 keep six.
        int compactLength = maxBytes * 2;
        if (length > compactLength) {
            builder.setLength(compactLength);
            length = compactLength;
        }
        int bytesLength = 0;
        try {
            // If GBK is unavailable, bytesLength stays 0 and only that first cut applies.
            bytesLength = builder.toString().getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 如果byte长度不符合条件，减actualLength - maxBytes个byte，但如果只减一个byte可能没有效果，需要多减一点点再证实
        if (bytesLength > compactLength) {
            // Those six take 12 GBK bytes, above 6, so (12 - 6 + 1) / 2 = 3 characters go, leaving
            // three; three is not above maxBytes, so there is no recursion.
            builder.setLength(length - (bytesLength - compactLength + 1) / 2);
            if (builder.length() > maxBytes) {
                String temp = truncateByBytes(builder.toString(), maxBytes);
                builder.setLength(0);
                builder.append(temp);
            }
        }
        return builder.toString().trim();
    }

    /**
     * 返回缺省队名
     */
    public static String teamNameOrDefault(String teamName) {
        return TextUtils.isEmpty(teamName) ? AppUtils.getString(R.string.match_no_team_name_empty) : teamName;
    }

    public static int parseColorOrDefault(String color, int defaultColor) {
        if (color != null) {
            try {
                // A '#' is added only when none appears, so "ff0000" becomes "#ff0000"; any parse
                // failure returns defaultColor.
                if (color.indexOf('#') < 0) {
                    color = "#" + color;
                }
                return Color.parseColor(color);
            } catch (Exception e) {
            }
        }
        return defaultColor;
    }
}
