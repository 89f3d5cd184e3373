/*
 * Mutable shared string settings, all initially empty and reassignable by any code since none is
 * final.
 */
package unnamed;

public class StringConstants {
    public static String userDomain= "";
    public static String clientDomain= "";
    public static String corePlat= "";
    public static String imPull= "";
    public static String imPush= "";
    public static String businessPlat= "";
    public static String imAppKey= "";
}
