package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 是否是数字字母
 */
public class AlphanumericLengthFilter implements InputFilter {

    String patternText = "[0-9|a-z|A-Z]+";
    Pattern pattern = Pattern.compile(patternText);
    int maxLength;

    /**
     * 构造函数
     * @param maxLength 最大字符数
     */
    public AlphanumericLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // find() needs only one matching character anywhere; input with none is rejected.
        if (!pattern.matcher(source.toString()).find()) {
            return "";
        } else {
            // Room left: max 10, dest 8, replacing 2 gives 4, so input is kept; 0 or less rejects
            // it.
            int length = maxLength - (dest.length() - (dend - dstart));
            //大于0时返回null ，不处理，以达到最大长度
            return (length <= 0) ? "" : null;
        }
    }

}
