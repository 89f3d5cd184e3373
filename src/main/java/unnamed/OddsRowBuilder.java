/*
 * Turns odds records into rows of table cells whose columns depend on the odds type code given at
 * construction. getHeaderItems picks five column titles for each recognised pair of codes.
 * buildRowItems fills the row from the current record and colours each value by comparing it with
 * the previous record. Codes 2 and 12 get a computed return-rate column, other codes show a middle
 * value, and the compact flag changes only the time format.
 */
package unnamed;

import android.content.Context;

import com.galvarel.app.base.score.data.MatchIndex;
import com.galvarel.app.base.score.utils.YaPanTransformation;

import java.util.List;

public class OddsRowBuilder extends ColumnAdapterBase {



    /**
     * Stores the settings in fields of ColumnAdapterBase; matchTime is used only when compact is
     * true, as the reference time passed to formatMatchTime.
     */
    public OddsRowBuilder(Context context, String type, boolean compact, long matchTime){
        this.context = context;
        this.oddsType = type;
        this.useFormattedTime = compact;
        this.matchTime = matchTime;
    }

    @Override
    public List<MatchItem> getHeaderItems() {
        // Each recognised pair gets five titles: a company column with HEADER_STYLE width, three
        // value columns, and a time column with TIME_STYLE width.
        if ("1".equals(oddsType) || "13".equals(oddsType)){//让球
            return wrapItems(
                new MatchItem("公司").setWidth(HEADER_STYLE),
                new MatchItem("主"),new MatchItem("盘"),new MatchItem("客"),new MatchItem("时间")
                .setWidth(TIME_STYLE)
            );
        }

        if ("2".equals(oddsType) || "12".equals(oddsType)){//欧赔
            return wrapItems(
                new MatchItem("公司").setWidth(HEADER_STYLE),
                new MatchItem("胜"),new MatchItem("负"),new MatchItem("返还率"),new MatchItem("时间")
                .setWidth(TIME_STYLE)
            );
        }

        if ("3".equals(oddsType) || "14".equals(oddsType)){//大小球
            return wrapItems(
                new MatchItem("公司").setWidth(HEADER_STYLE),
                new MatchItem("大"),new MatchItem("盘"),new MatchItem("小"),new MatchItem("时间")
                .setWidth(TIME_STYLE)
            );
        }

        if ("9".equals(oddsType) || "26".equals(oddsType)){
            return wrapItems(
                    new MatchItem("公司").setWidth(HEADER_STYLE),
                    new MatchItem("大"),new MatchItem("盘口"),new MatchItem("小"),new MatchItem("时间").setWidth(TIME_STYLE)
            );
        }
        // Any other code, including a null oddsType, yields a header built from no cells.
        return wrapItems();
    }

    /**
     * Both odds and last are dereferenced, so neither may be null.
     */
    @Override
    public List<MatchItem> buildRowItems(MatchIndex odds, MatchIndex last) {
        // "2" and "12", whose header has a return column, compute the return rate. Every other
        // code takes the else branch, where the middle column comes from getOvalue.
        if ("2".equals(oddsType) || "12".equals(oddsType)){
            // 欧赔需要第三列 返还率的计算；
            String fhl = "-";
            try {
                // A value that is null or not a number throws here, and the catch leaves the
                // return rate shown as -.
                float first = Float.valueOf(odds.getValueForType1());
                float second = Float.valueOf(odds.getValueForType2());
                // For example, 1.90 and 1.90 give 100 × 3.61 / 3.80 = 95, shown as 95.00, and 2.00
                // and 2.00 give 100.00.
                float fh = 100*first*second/(first+second);
                // A zero result, as when one value is 0 and the other is not, also keeps the
                // placeholder -.
                if(fh!=0){
                    fhl = String.format("%.2f", fh) ;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Compact rows format time relative to the kick-off, and other rows use formatTime.
            // Nothing else differs.
            if(useFormattedTime){
                // The cells are the first value, the second value, the return rate in
                // NEUTRAL_COLOR, and the time coloured by getOddTypeColor; each value's colour
                // comes from compareColor(previous, current).
                return wrapItems(
                        new MatchItem(odds.getValueForType1(),
                                compareColor(last.getValueForType1(), odds.getValueForType1())),
                        new MatchItem(odds.getValueForType2(),
                                compareColor(last.getValueForType2(), odds.getValueForType2())),
                        new MatchItem(fhl).setTextColor(NEUTRAL_COLOR),
                        new MatchItem(MatchTimeFormatter.formatMatchTime(matchTime, odds.getOddTime())).setWidth(TIME_STYLE).setTextColor(getOddTypeColor(odds.getOddType()))
                );
            }else {
                return wrapItems(
                        new MatchItem(odds.getValueForType1(),
                                compareColor(last.getValueForType1(), odds.getValueForType1())),
                        new MatchItem(odds.getValueForType2(),
                                compareColor(last.getValueForType2(), odds.getValueForType2())),
                        new MatchItem(fhl).setTextColor(NEUTRAL_COLOR),
                        new MatchItem(formatTime(odds.getOddTime())).setWidth(TIME_STYLE).setTextColor(getOddTypeColor(odds.getOddType()))
                );
            }
        }else {
            // 中间列为盘口，按盘口变化着色
            int bgColor = compareColor(last.getOvalue(), odds.getOvalue());
            // The colour comes from the raw getOvalue values even when the shown text is replaced
            // below.
            MatchItem midColumnCell = new MatchItem(odds.getOvalue());
            // Only codes 1 and 121 show the middle value converted through YaPanTransformation;
            // every other code shows it unchanged.
            if(oddsType.equals("1") || oddsType.equals("121")){//让球
                midColumnCell = new MatchItem(YaPanTransformation.getValue(odds.getOvalue()));
            }
            midColumnCell.setTextColor(bgColor);
            if(useFormattedTime){
                // Here the middle cell sits between the two values, giving first value, middle,
                // second value, then time.
                return wrapItems(
                        new MatchItem(odds.getValueForType1(),
                                compareColor(last.getValueForType1(), odds.getValueForType1())),
                        midColumnCell,
                        new MatchItem(odds.getValueForType2(),
                                compareColor(last.getValueForType2(), odds.getValueForType2())),
                        new MatchItem(MatchTimeFormatter.formatMatchTime(matchTime, odds.getOddTime())).setWidth(TIME_STYLE).setTextColor(getOddTypeColor(odds.getOddType()))
                );
            }else {
                return wrapItems(
                        new MatchItem(odds.getValueForType1(),
                                compareColor(last.getValueForType1(), odds.getValueForType1())),
                        midColumnCell,
                        new MatchItem(odds.getValueForType2(),
                                compareColor(last.getValueForType2(), odds.getValueForType2())),
                        new MatchItem(formatTime(odds.getOddTime())).setWidth(TIME_STYLE).setTextColor(getOddTypeColor(odds.getOddType()))
                );
            }

        }

    }
}
