package unnamed;

/**
 * Static feature switches. Each method passes its SwitchSettings value through the inherited
 * check. Only isFeatureTwentyFour takes an argument.
 */
public class FeatureSupport extends BaseSwitchChecker{

    public static boolean isFeatureOne() {
        return check(SwitchSettings.getFeatureOneSwitch());
    }

    public static boolean isFeatureTwo() {
        return check(SwitchSettings.getFeatureTwoSwitch());
    }

    public static boolean isFeatureThree() {
        return check(SwitchSettings.getFeatureThreeSwitch());
    }

    public static boolean isFeatureFour() {
        return check(SwitchSettings.getFeatureFourSwitch());
    }

    public static boolean isFeatureFive() {
        return check(SwitchSettings.getFeatureFiveSwitch());
    }

    public static boolean isFeatureSix() {
        return check(SwitchSettings.getFeatureSixSwitch());
    }

    public static boolean isFeatureSeven() {
        return check(SwitchSettings.getFeatureSevenSwitch());
    }

    public static boolean isFeatureEight() {
        return check(SwitchSettings.getFeatureEightSwitch());
    }

    public static boolean isFeatureNine() {
        return check(SwitchSettings.getFeatureNineSwitch());
    }

    public static boolean isFeatureTen() {
        return check(SwitchSettings.getFeatureTenSwitch());
    }

    public static boolean isFeatureEleven() {
        return check(SwitchSettings.getFeatureElevenSwitch());
    }

    public static boolean isFeatureTwelve() {
        return check(SwitchSettings.getFeatureTwelveSwitch());
    }

    public static boolean isFeatureThirteen() {
        return check(SwitchSettings.getFeatureThirteenSwitch());
    }

    public static boolean isFeatureFourteen() {
        return check(SwitchSettings.getFeatureFourteenSwitch());
    }

    public static boolean isFeatureFifteen() {
        return check(SwitchSettings.getFeatureFifteenSwitch());
    }

    public static boolean isFeatureSixteen() {
        return check(SwitchSettings.getFeatureSixteenSwitch());
    }

    public static boolean isFeatureSeventeen() {
        return check(SwitchSettings.getFeatureSeventeenSwitch());
    }

    public static boolean isFeatureEighteen() {
        return check(SwitchSettings.getFeatureEighteenSwitch());
    }

    public static boolean isFeatureNineteen() {
        return check(SwitchSettings.getFeatureNineteenSwitch());
    }

    public static boolean isFeatureTwenty() {
        return check(SwitchSettings.getFeatureTwentySwitch());
    }

    public static boolean isFeatureTwentyOne() {
        return check(SwitchSettings.getFeatureTwentyOneSwitch());
    }

    public static boolean isFeatureTwentyTwo() {
        return check(SwitchSettings.getFeatureTwentyTwoSwitch());
    }

    public static boolean isFeatureTwentyThree() {
        return check(SwitchSettings.getFeatureTwentyThreeSwitch());
    }

    // A blank uid never enables this feature
    public static boolean isFeatureTwentyFour(String uid) {
        if (StringUtils.isBlank(uid)) {
            return false;
        }

        // The switch is read only after the uid passes.
        return check(SwitchSettings.getFeatureTwentyFourSwitch());
    }

    public static boolean isFeatureTwentyFive(){
        return check(SwitchSettings.getFeatureTwentyFiveSwitch());
    }
}
