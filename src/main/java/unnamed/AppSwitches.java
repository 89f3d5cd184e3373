/*
 * Holds two global static flags for logging and debug features; both start false until some code
 * sets them.
 */
package unnamed;

/**
 * @Description: 全局APP功能的开关
 */
public class AppSwitches {
    public static boolean logEnabled;

    public static boolean debugEnabled;
}
