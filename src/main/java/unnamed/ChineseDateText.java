/*
 * Formats a number followed by a Chinese date or time unit picked by unitIndex; indexes 0 to 4
 * give year, month, day, hour and minute.
 */
package unnamed;

import java.util.Locale;

public class ChineseDateText implements TextFormatter {

    private int unitIndex;
    private int value;

    public ChineseDateText(int unitIndex, int value) {
        this.unitIndex = unitIndex;
        this.value = value;
    }

    private String unitFormat() {
        switch (this.unitIndex) {
            case 0:
                return "%s年";
            case 1:
                return "%s月";
            case 2:
                return "%s日";
            case 3:
                return "%s时";
            case 4:
                return "%s分";
            default:
                return "";
        }
    }

    @Override
    public String format() {
        // Values below 10 get a leading zero, e.g. unit 1 and value 5 give "05月". An index outside
        // 0–4 yields an empty format, so the result is an empty string.
        return String.format(Locale.CHINA, unitFormat(),
                (value < 10 ? "0" : "") + value);
    }

    public int getValue() {
        return value;
    }
}
