package unnamed;

/**
 * 获取状态方法类
 */

public class SwitchFlagChecker extends BaseSwitchChecker {
    /**
     * All four checks delegate to BaseSwitchChecker.check, so they share one rule for what counts
     * as on.
     */
    public static boolean isGoalPopupOn() {
        return BaseSwitchChecker.check(SwitchConfig.getLiveScoreJoinPopUp());
    }

    public static boolean isBasketballScoreVoiceOn() {
        return BaseSwitchChecker.check(SwitchConfig.getGetScoreVoice());
    }

    public static boolean isGoalVibrationOn() {
        return BaseSwitchChecker.check(SwitchConfig.getLiveScoreVibration());
    }

    public static boolean isRedCardVoiceOn() {
        return BaseSwitchChecker.check(SwitchConfig.getLiveScoreVoice());
    }
}
