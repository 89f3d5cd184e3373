package unnamed;

/**
 * 获取状态方法类
 */

public class SwitchFlagChecker extends BaseSwitchChecker {
    /**
     * All four checks delegate to BaseSwitchChecker.check, so they share one rule for what counts
     * as on.
     */
    public static boolean isPrimarySwitchOn() {
        return BaseSwitchChecker.check(SwitchConfig.getLiveScoreJoinPopUp());
    }

    public static boolean isSecondarySwitchOn() {
        return BaseSwitchChecker.check(SwitchConfig.getGetScoreVoice());
    }

    public static boolean isTertiarySwitchOn() {
        return BaseSwitchChecker.check(SwitchConfig.getLiveScoreVibration());
    }

    public static boolean isQuaternarySwitchOn() {
        return BaseSwitchChecker.check(SwitchConfig.getLiveScoreVoice());
    }
}
