/*
 * Checks how odds cells are built and coloured from MatchIndex values. The odds() helper fills an
 * index and runs OddsTypeUtil.normalize on it, as loaded data would be. YaPanColumnBuilder and
 * OddsRowBuilder then turn one index, or a current and previous pair, into MatchItem cells whose
 * text and colour are compared. A last test loads the same row twice through YaPanAdapter to see
 * that a reload stays normalized and unflashed.
 */
package unnamed;

import android.content.Context;

import com.galvarel.app.base.score.data.MatchIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The odds tables' rules: rise and fall colours, the return rate, the change times and the
 * normalizing of loaded odds.
 */
@RunWith(RobolectricTestRunner.class)
public class OddsRulesTest {
    private static final int RED = 0xFFFF6060;
    private static final int GREEN = 0xFF16A854;
    /**
     * Kick-off in epoch milliseconds; odds are placed 7,200,000 ms (2 h) before it and 2,100,000
     * ms (35 min) after it, which read as 赛前2h and 赛中35'.
     */
    private static final long KICK_OFF = 1_700_000_000_000L;

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Carries the two side values, the line and the change time as a millisecond string.
     */
    private static MatchIndex odds(String value1, String line, String value2, long time) {
        MatchIndex index = new MatchIndex();
        index.valueForType1 = value1;
        index.ovalue = line;
        index.valueForType2 = value2;
        index.oddTime = String.valueOf(time);
        OddsTypeUtil.normalize(index);
        return index;
    }

    private static List<String> texts(List<MatchItem> items) {
        List<String> texts = new ArrayList<>();
        for (MatchItem item : items) {
            texts.add(item.text);
        }
        return texts;
    }

    @Test
    public void risesAreRedAndFallsGreenInEveryColumn() {
        MatchIndex last = odds("0.98", "0.25", "0.90", KICK_OFF - 7_200_000);
        MatchIndex now = odds("1.01", "0.5", "0.85", KICK_OFF + 2_100_000);
        // The rises 0.98 to 1.01 and 0.25 to 0.5 colour red and the fall 0.90 to 0.85 green, the
        // same in both builders.
        List<MatchItem> row = new YaPanColumnBuilder(context, "3", true, KICK_OFF).buildRowItems(now, last);
        assertEquals(List.of(RED, RED, GREEN), List.of(row.get(0).textColor, row.get(1).textColor, row.get(2).textColor));
        row = new OddsRowBuilder(context, "3", true, KICK_OFF).buildRowItems(now, last);
        assertEquals(List.of(RED, RED, GREEN), List.of(row.get(0).textColor, row.get(1).textColor, row.get(2).textColor));
        // a split line weighs as the plain line of the same value, in either form
        int neutral = YaPanAdapter.getSlashChangeColor("0.75", "0.75");
        assertEquals(neutral, YaPanAdapter.getSlashChangeColor("0.75", "0.5/1"));
        assertEquals(GREEN, YaPanAdapter.getSlashChangeColor("0.5", "0.5/1"));
        assertEquals(RED, YaPanAdapter.getChangeColor("0.5", "0.75"));
    }

    @Test
    public void returnRateAndChangeTimes() {
        MatchIndex first = odds("1.90", null, "1.90", KICK_OFF - 7_200_000);
        first.isFisertJS = true;
        MatchIndex later = odds("0", null, "2.10", KICK_OFF + 2_100_000);
        // Two equal 1.90 prices give a return of 95.00, a zero price gives -, and the index marked
        // as the first one is timed as 初盘.
        assertEquals(List.of("1.90", "1.90", "95.00", "初盘"), texts(new YaPanColumnBuilder(context, "2", false, KICK_OFF).buildItems(first)));
        assertEquals(List.of("0", "2.10", "-", "赛中35'"), texts(new YaPanColumnBuilder(context, "12", true, KICK_OFF).buildRowItems(later, first)));
        // the two-way type with the return column also computes it, and times read from the kick-off
        assertEquals(List.of("1.90", "1.90", "95.00", "赛前2h"), texts(new OddsRowBuilder(context, "12", true, KICK_OFF).buildItems(first)));
    }

    @Test
    public void everyLoadIsNormalizedSoUnchangedOddsDoNotFlash() {
        YaPanAdapter adapter = new YaPanAdapter(context, 1, 1);
        for (int load = 0; load < 2; load++) {
            MatchIndex index = new MatchIndex();
            index.bookId = "31";
            index.bookName = "公司甲";
            index.ovalue = "0.75";
            index.valueForType1 = "0.92";
            adapter.setItems(new ArrayList<>(Collections.singletonList(index)), true, false);
        }
        MatchIndex shown = adapter.getItems().get(0);
        assertEquals(List.of("0.5/1", "0.75", "-"), List.of(shown.getOvalueSlash(), shown.getOvalueNum(), shown.getValueForType2()));
        assertFalse(shown.flashing1 || shown.flashing2 || shown.flashing3);
    }
}
