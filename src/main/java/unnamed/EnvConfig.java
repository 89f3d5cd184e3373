package unnamed;

/**
 * The environment this build talks to: dev, test, pre or prod. Builds here are prod.
 */
public final class EnvConfig {

    public static final String ENV = "prod";

    private EnvConfig() {
    }

    public static boolean isDevEnv() {
        return "dev".equals(ENV);
    }

    public static boolean isTestEnv() {
        return "test".equals(ENV);
    }

    public static boolean isPreEnv() {
        return "pre".equals(ENV);
    }

    public static boolean isProdEnv() {
        return "prod".equals(ENV);
    }
}
