package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates as the app shows and sends them: days are "yyyy-MM-dd" in the device's time zone.
 */
public final class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DateUtils() {
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DAY, Locale.getDefault()).format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Returns null for text that is not a day.
     */
    public static Date parseDate(String day) {
        try {
            return new SimpleDateFormat(DAY, Locale.getDefault()).parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Returns 0 for text that doesn't match the pattern.
     */
    public static long parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static String getTodayDate() {
        return formatDate(new Date());
    }

    public static Date getOffsetDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The count days following the given day.
     */
    public static List<String> getDatesAfter(long millis, long count) {
        List<String> days = new ArrayList<>();
        for (long i = 1; i <= count; i++) {
            days.add(formatDate(new Date(millis + i * DAY_MILLIS)));
        }
        return days;
    }

    /**
     * The count days before the given day, nearest first.
     */
    public static List<String> getDatesBefore(long millis, long count) {
        List<String> days = new ArrayList<>();
        for (long i = 1; i <= count; i++) {
            days.add(formatDate(new Date(millis - i * DAY_MILLIS)));
        }
        return days;
    }
}
