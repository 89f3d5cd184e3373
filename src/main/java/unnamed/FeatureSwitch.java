package unnamed;

/**
 * Switches of parts of the score list that the user can turn off.
 */
public final class FeatureSwitch {

    private FeatureSwitch() {
    }

    /**
     * Whether match rows show their odds: the "f_oddsShow" setting, on until turned off.
     */
    public static boolean isOddsVisible() {
        return CacheUtil.getBoolean("f_oddsShow", true);
    }
}
