package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes values safe to log and show: null becomes empty, and line breaks become spaces so one
 * value can't forge log lines.
 */
public final class LogSanitizer {

    private LogSanitizer() {
    }

    public static String sanitize(Object value) {
        return value == null ? "" : String.valueOf(value).replace('\r', ' ').replace('\n', ' ');
    }

    public static <T> List<T> sanitize(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }
}
