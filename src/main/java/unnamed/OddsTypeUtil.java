package unnamed;

import com.galvarel.app.base.score.data.MatchIndex;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Odds type codes by kind, and the forms of a line.
 */
public final class OddsTypeUtil {
    /**
     * The type codes of a kind of odds: 1 the handicap (football's and basketball's).
     */
    private static final Map<Integer, List<String>> KINDS = Collections.singletonMap(1, Arrays.asList("1", "121"));

    private OddsTypeUtil() {
    }

    public static boolean matchesType(String oddsType, int kind) {
        List<String> codes = KINDS.get(kind);
        return codes != null && codes.contains(oddsType);
    }

    /**
     * Completes odds as the server sends them: the lines' number ("0.75") and split ("0.5/1")
     * forms from their text, and "-" for every value left out.
     */
    public static void normalize(MatchIndex index) {
        index.ovalueNum = dash(index.ovalueNum != null ? index.ovalueNum : lineNum(index.ovalue));
        index.ovalue0Num = dash(index.ovalue0Num != null ? index.ovalue0Num : lineNum(index.ovalue0));
        index.ovalueSlash = dash(index.ovalueSlash != null ? index.ovalueSlash : lineSlash(index.ovalue));
        index.ovalue0Slash = dash(index.ovalue0Slash != null ? index.ovalue0Slash : lineSlash(index.ovalue0));
        index.ovalue = dash(index.ovalue);
        index.valueForType1 = dash(index.valueForType1);
        index.valueForType2 = dash(index.valueForType2);
        index.value0ForType1 = dash(index.value0ForType1);
        index.value0ForType2 = dash(index.value0ForType2);
        index.bookName = index.bookName == null ? "" : index.bookName;
    }

    /**
     * A line as a number: a split line is the mean of its halves ("-0.5/1" is -0.75); null when
     * it is none.
     */
    public static String lineNum(String line) {
        try {
            if (line.contains("/")) {
                String[] parts = line.replace("-", "").split("/");
                BigDecimal mean = new BigDecimal(parts[0]).add(new BigDecimal(parts[1])).divide(BigDecimal.valueOf(2));
                return plain(line.startsWith("-") ? mean.negate() : mean);
            }
            return plain(new BigDecimal(line));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A line split in its halves when it falls on a quarter ("0.75" is "0.5/1"), else as a
     * number.
     */
    public static String lineSlash(String line) {
        String num = lineNum(line);
        if (num == null) {
            return null;
        }
        BigDecimal value = new BigDecimal(num);
        BigDecimal quarter = new BigDecimal("0.25");
        if (value.abs().remainder(new BigDecimal("0.5")).compareTo(quarter) != 0) {
            return num;
        }
        BigDecimal abs = value.abs();
        return (value.signum() < 0 ? "-" : "") + plain(abs.subtract(quarter)) + "/" + plain(abs.add(quarter));
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static String dash(String value) {
        return value == null || value.isEmpty() ? "-" : value;
    }
}
