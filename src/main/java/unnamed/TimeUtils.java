package unnamed;

import android.content.Context;

import com.galvarel.app.news.R;

/**
 * Words for how long ago a moment was.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * "刚刚" within a minute, then minutes, then hours within a day; older ones by date ("05-01
     * 21:40", with the year when it is another year's).
     */
    public static String format(long time, Context context) {
        long passed = Math.max(0, System.currentTimeMillis() - time) / 60_000L;
        if (passed < 1) {
            return context.getString(R.string.info_time_just_now);
        } else if (passed < 60) {
            return context.getString(R.string.info_time_minutes, passed);
        } else if (passed < 24 * 60) {
            return context.getString(R.string.info_time_hours, passed / 60);
        }
        boolean thisYear = DateUtils.formatDate(time, "yyyy").equals(DateUtils.formatDate(System.currentTimeMillis(), "yyyy"));
        return DateUtils.formatDate(time, thisYear ? "MM-dd HH:mm" : "yyyy-MM-dd");
    }
}
