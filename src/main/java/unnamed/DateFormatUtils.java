package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Match and message times: epoch milliseconds to text and back.
 */
public final class DateFormatUtils {

    private DateFormatUtils() {
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * The day of the week of the time, as a date header shows it ("星期三").
     */
    public static String formatWeekday(long millis) {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss"; text in another form reads as 0.
     */
    public static long parseMillis(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }
}
