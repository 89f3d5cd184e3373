/*
 * Holds static logging settings and routes parser logs. Every message passed to logParse is
 * written through ScoreLogUtils. Only when the debug setting for parser logs is on is it also sent
 * to Logan under the PARSER tag and added to ParserLogCollector.
 */
package unnamed;

import com.galvarel.app.base.score.log.ScoreLogUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.ArrayList;

public final class LogUtils {
    private static int logLevel = 1;
    private static volatile int primaryCode = -1;
    private static volatile int secondaryCode = -1;
    private static ArrayList<Object> pendingLogs = new ArrayList<>();
    public static int defaultCodeOne = 18;
    public static int defaultCodeTwo = 19;

    @Deprecated
    public static void setCodes(int primary, int secondary) {
        primaryCode = primary;
        secondaryCode = secondary;
    }

    private static boolean logEnabled = false;

    public static int getSecondaryCode() {
        return secondaryCode;
    }

    /**
     * Returns true only when the message also went to Logan and the collector.
     */
    public static boolean logParse(String tag, String message) {
        ScoreLogUtils.writeLog(tag, message);
        if (DebugSettings.getInstance().isParserLogEnabled()) {
            Logan.d("PARSER", message);
            ParserLogCollector.getInstance().add(tag, message);
            return true;
        }
        return false;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
