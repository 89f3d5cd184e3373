package com.galvarel.app.base.baselib.data.match;

/**
 * Status texts of match rows. A playing match's statusCode 21 to 29 names its period (football:
 * 21 first half, 22 half time, 23 second half, 24 overtime, 25 penalties; other sports: the
 * quarter, inning or set number plus 20); 40 to 43 mark a postponed, interrupted, abandoned or
 * cancelled match.
 */
public class ConstantStatusCode {

    /**
     * The text for the row's status: not started, the playing minute or period, finished, or why
     * it stopped. sportType is 1 football, 2 basketball, 3 baseball, 5 tennis; timePlayed is in
     * seconds.
     */
    public static String getSCString(long matchTime, int status, int statusCode, int timePlayed, int sportType) {
        if (status == 1) {
            return "未开赛";
        } else if (status == 3) {
            return "完场";
        } else if (status == 2) {
            if (sportType != 1) {
                return "第" + Math.max(statusCode - 20, 1) + (sportType == 2 ? "节" : sportType == 3 ? "局" : "盘");
            }
            switch (statusCode) {
                case 22:
                    return "中场";
                case 24:
                    return "加时";
                case 25:
                    return "点球";
                default:
                    return String.valueOf(timePlayed / 60 + 1);
            }
        }
        switch (statusCode) {
            case 41:
                return "中断";
            case 42:
                return "腰斩";
            case 43:
                return "取消";
            default:
                return "推迟";
        }
    }

    /** Not started yet: a code below the playing ones. */
    public static boolean isUnComing(int statusCode) {
        return statusCode > 0 && statusCode < 21;
    }

    /** Football's overtime (24). */
    public static boolean isOverTime(int sportType, int statusCode) {
        return sportType == 1 && statusCode == 24;
    }

    /** Football's penalty shoot-out (25). */
    public static boolean isPenalties(int statusCode) {
        return statusCode == 25;
    }
}
