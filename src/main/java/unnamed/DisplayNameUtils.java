/*
 * Shortens a display label, falling back to a fixed default name.
 */
package unnamed;

import android.text.TextUtils;

public class DisplayNameUtils {

    // 为空时返回默认名称，超过6个字符时截断
    public static String truncateName(String label) {
        String labelText = "示例应用";
        try{
            // Length counts UTF-16 chars: "ABCDEFGH" becomes "ABCDEF", while "ABC" is kept.
            labelText = TextUtils.isEmpty(label)?"示例应用":(label.length() > 6?label.substring(0, 6):label);
        }catch(Exception e){
            e.printStackTrace();
        }
        return labelText;
    }

}
