package unnamed;

public class ClickGuard {

  private static long lastClickTime;

  // True when called again within 500 ms of the previous call.
  public static boolean isFastClick() {
    long time = System.currentTimeMillis();
    long timeD = time - lastClickTime;
    boolean flag = timeD < 500;
    // Updated on every call, so a steady stream of quick calls keeps returning true.
    lastClickTime = time;
    return flag;
  }
}
