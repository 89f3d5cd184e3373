package unnamed;

/**
 * Keys of the live score switches, as the score settings store them.
 */
public final class SwitchConfig {

    private SwitchConfig() {
    }

    /** Goal pop-ups: the switch that lets them be queued at all. */
    public static String getLiveScoreJoinPopUp() {
        return "f_scoreVoice";
    }

    /** Basketball's score sound. */
    public static String getGetScoreVoice() {
        return "BASKET_GOAL_VOICE_basket";
    }

    /** Football's goal vibration. */
    public static String getLiveScoreVibration() {
        return "FOOTBALL_GOAL_VIBRATION";
    }

    /** Football's red-card sound. */
    public static String getLiveScoreVoice() {
        return "FOOTBALL_RED_VOICE";
    }
}
