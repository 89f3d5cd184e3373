package unnamed;

/**
 * Exposes a static int count through getCount; it starts at 0.
 */
public class RetryCounter {

   private static int count;

   public static int getCount() {
      return count;
   }
}
