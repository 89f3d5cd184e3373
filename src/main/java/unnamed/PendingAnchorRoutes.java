/*
 * Holds the tab number constants and a mutable default tab. It also picks the pending-anchor page
 * path, adding a dark-theme query when the skin is in night mode.
 */
package unnamed;

public class PendingAnchorRoutes {
   public static int TAB_THREE = 3;
   public static int TAB_TWO = 2;
   public static int TAB_ONE = 1;
   public static int defaultTab;

   public static String getPendingAnchorUrl() {
      boolean nightMode = SkinManager.getInstance().isNightMode();
      String url;
      if (nightMode) {
         url = "/PendingAnchor?theme=dark";
      } else {
         url = "/PendingAnchor";
      }

      return url;
   }
}
