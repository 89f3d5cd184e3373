/*
 * Writes info logs under one fixed tag, and only while the static debug flag is true.
 */
package unnamed;

import android.util.Log;

public class SkinLogger {
   public static boolean debug = false;

   public static void log(String tag, String message) {
      if (debug) {
         Log.i("skins-support", tag + ": " + message);
      }

   }
}
