/*
 * Static feature switches. Apart from the uid guard in isFeatureTwentyFour, each method passes one
 * code from SwitchSettings to the check method inherited from BaseSwitchChecker and returns its
 * answer. The methods keep no state, so a result depends only on what SwitchSettings and check
 * return at call time.
 */
package unnamed;

/**
 * Every member is static, so callers need no instance.
 */
public class FeatureSupport extends BaseSwitchChecker{

    /**
     * The numbers in the method names don't follow the codes' order. For example, isFeatureOne
     * reads code24 and isFeatureTwentyTwo reads code15, so match by code when changing one.
     */
    public static boolean isFeatureOne() {
        return check(SwitchSettings.code24());
    }

    public static boolean isFeatureTwo() {
        return check(SwitchSettings.code265());
    }

    public static boolean isFeatureThree() {
        return check(SwitchSettings.code322());
    }

    public static boolean isFeatureFour() {
        return check(SwitchSettings.code20());
    }

    public static boolean isFeatureFive() {
        return check(SwitchSettings.code269());
    }

    public static boolean isFeatureSix() {
        return check(SwitchSettings.code319());
    }

    public static boolean isFeatureSeven() {
        return check(SwitchSettings.code27());
    }

    public static boolean isFeatureEight() {
        return check(SwitchSettings.code252());
    }

    public static boolean isFeatureNine() {
        return check(SwitchSettings.code325());
    }

    public static boolean isFeatureTen() {
        return check(SwitchSettings.code352());
    }

    public static boolean isFeatureEleven() {
        // This one reads sameAsCode350 rather than a codeNNN accessor like the others.
        return check(SwitchSettings.sameAsCode350());
    }

    public static boolean isFeatureTwelve() {
        return check(SwitchSettings.code296());
    }

    public static boolean isFeatureThirteen() {
        return check(SwitchSettings.code376());
    }

    public static boolean isFeatureFourteen() {
        return check(SwitchSettings.code268());
    }

    public static boolean isFeatureFifteen() {
        return check(SwitchSettings.code317());
    }

    public static boolean isFeatureSixteen() {
        return check(SwitchSettings.code378());
    }

    public static boolean isFeatureSeventeen() {
        return check(SwitchSettings.code266());
    }

    public static boolean isFeatureEighteen() {
        return check(SwitchSettings.code309());
    }

    public static boolean isFeatureNineteen() {
        return check(SwitchSettings.code285());
    }

    public static boolean isFeatureTwenty() {
        return check(SwitchSettings.code267());
    }

    public static boolean isFeatureTwentyOne() {
        return check(SwitchSettings.code314());
    }

    public static boolean isFeatureTwentyTwo() {
        return check(SwitchSettings.code15());
    }

    public static boolean isFeatureTwentyThree() {
        return check(SwitchSettings.code270());
    }

    // A blank uid never enables this feature
    public static boolean isFeatureTwentyFour(String uid) {
        if (StringUtils.isBlank(uid)) {
            return false;
        }

        // The uid only gates the check; it isn't passed to SwitchSettings or check, so every
        // non-blank uid gives the same answer.
        return check(SwitchSettings.code315());
    }

    public static boolean isFeatureTwentyFive(){
        return check(SwitchSettings.code71());
    }
}
