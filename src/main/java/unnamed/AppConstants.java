package unnamed;

/**
 * The app's fixed names.
 */
public class AppConstants {

    /**
     * The app's scheme name; the local database is named after it.
     */
    public static final String appSchemeName = "pelrezo";
}
