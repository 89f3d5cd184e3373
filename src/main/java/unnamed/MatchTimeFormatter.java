/*
 * Formats the gap between a match time and now as a status label followed by hours and minutes.
 */
package unnamed;

public class MatchTimeFormatter {

    /**
     * 显示时间
     *
     * @param currentTime 当前时间
     * @param matchTime   比赛时间
     * @return 时间
     */
    public static String formatMatchTime(long currentTime, String matchTime) {
        // Positive or zero gaps get "赛中", negative ones "赛前". The difference divided by 1000 is
        // taken as seconds, e.g. 5,400,000 gives 5400 s, which is 1 hour and 30 minutes, so
        // "1h30'".
        long during = ParamUtil.parseLong(matchTime) - currentTime;

        long second = Math.abs(during / 1000);
        int hour = (int) (second / 3600);
        int minute = (int) ((second - hour * 3600) / 60);

        StringBuilder hourStr = new StringBuilder();
        StringBuilder minuteStr = new StringBuilder();
        String before = during >= 0 ? "赛中" : "赛前";
        // Zero parts are left out, so a gap under a minute yields just the label.
        if (hour == 0) {
            hourStr.append("");
        } else {
            hourStr.append(Math.abs(hour)).append("h");
        }
        if (minute == 0) {
            minuteStr.append("");
        } else {
            minuteStr.append(Math.abs(minute)).append("'");
        }
        return before + hourStr.toString() + minuteStr.toString();
    }
}
