package unnamed;

import android.text.TextUtils;

public class StringUtils3 {
   /**
    * Maps null as well as "" to "", so it never returns null.
    */
   public static String orEmpty(String value) {
      return TextUtils.isEmpty(value) ? "" : value;
   }
}
