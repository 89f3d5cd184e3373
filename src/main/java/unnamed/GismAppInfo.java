package unnamed;

/**
 * The Gism app id and app name read by GismReporter.loadConfig.
 */
public class GismAppInfo {
    public String appId;
    public String appName;
}
