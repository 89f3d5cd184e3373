package unnamed;

/**
 * The AppLog app id read by AppLogInitializer.loadConfig.
 */
public class AppLogConfig {
    public String appId;
}
