package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 是否是数字字母
 */
public class AlphanumericLengthFilter implements InputFilter {

    String patternText = "[0-9a-zA-Z]+";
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

        // Every character must be a letter or digit; any other input is rejected.
        if (!pattern.matcher(source.toString()).matches()) {
            return "";
        } else {
            // Room left: max 10, dest 8, replacing 2 gives 4, so input of up to 4 is kept, longer
            // input is cut to 4; 0 or less rejects it.
            int length = maxLength - (dest.length() - (dend - dstart));
            //放得下时返回null ，不处理；放不下时截到最大长度
            return (length <= 0) ? "" : (length >= end - start ? null : source.subSequence(start, start + length));
        }
    }

}
