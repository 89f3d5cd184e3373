package unnamed;

/**
 * Developer switches, kept in the preferences.
 */
public final class DebugSettings {

    private static final DebugSettings INSTANCE = new DebugSettings();

    public static DebugSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Whether parser log lines also go to Logan and ParserLogCollector; off unless switched on.
     */
    public boolean isParserLogEnabled() {
        return CacheUtil.getBoolean("debug_parser_log", false);
    }
}
