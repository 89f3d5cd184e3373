package unnamed;

/**
 * 获取状态方法类
 */

public class SwitchFlagChecker extends BaseSwitchChecker {
    /**
     * All four checks delegate to BaseSwitchChecker.isOn, so they share one rule for what counts
     * as on.
     */
    public static boolean isPrimarySwitchOn() {
        return BaseSwitchChecker.isOn(SwitchConfig.getLiveScoreJoinPopUp());
    }

    public static boolean isSecondarySwitchOn() {
        return BaseSwitchChecker.isOn(SwitchConfig.getGetScoreVoice());
    }

    public static boolean isTertiarySwitchOn() {
        return BaseSwitchChecker.isOn(SwitchConfig.getLiveScoreVibration());
    }

    public static boolean isQuaternarySwitchOn() {
        return BaseSwitchChecker.isOn(SwitchConfig.getLiveScoreVoice());
    }
}
