package unnamed;

import android.content.Context;

import com.galvarel.app.base.score.data.MatchIndex;
import com.galvarel.app.base.score.utils.YaPanTransformation;

import java.util.List;

/**
 * Builds the header and row cells of an odds table. The type code picks the column set, and
 * compact picks which time formatter the last column uses.
 */
public class OddsRowBuilder extends ColumnAdapterBase {



    public OddsRowBuilder(Context context, String type, boolean compact, long serverTime){
        this.context = context;
        this.type = type;
        this.compact = compact;
        this.serverTime = serverTime;
    }

    @Override
    public List<ColumnCell> getHeaders() {
        // Each header branch covers two type codes that share one layout. Every layout is company,
        // three value columns, then time.
        if ("1".equals(this.type) || "13".equals(this.type)){//让球
            return cells(
                new ColumnCell("公司").withLayoutStyle(TEAM_STYLE),
                new ColumnCell("主"),new ColumnCell("盘"),new ColumnCell("客"),new ColumnCell("时间")
                .withLayoutStyle(TIME_STYLE)
            );
        }

        if ("2".equals(this.type) || "12".equals(this.type)){//欧赔
            return cells(
                new ColumnCell("公司").withLayoutStyle(TEAM_STYLE),
                new ColumnCell("胜"),new ColumnCell("负"),new ColumnCell("返还率"),new ColumnCell("时间")
                .withLayoutStyle(TIME_STYLE)
            );
        }

        if ("3".equals(this.type) || "14".equals(this.type)){//大小球
            return cells(
                new ColumnCell("公司").withLayoutStyle(TEAM_STYLE),
                new ColumnCell("大"),new ColumnCell("盘"),new ColumnCell("小"),new ColumnCell("时间")
                .withLayoutStyle(TIME_STYLE)
            );
        }

        if ("9".equals(this.type) || "26".equals(this.type)){
            return cells(
                    new ColumnCell("公司").withLayoutStyle(TEAM_STYLE),
                    new ColumnCell("大"),new ColumnCell("盘口"),new ColumnCell("小"),new ColumnCell("时间").withLayoutStyle(TIME_STYLE)
            );
        }
        // Any other type code, including null, gives an empty header list.
        return cells();
    }

    @Override
    public List<ColumnCell> buildRow(MatchIndex odds, MatchIndex last) {
        // Only "2" computes the return rate. Every other code, including "12" whose header also
        // has a return column, takes the else branch, where the middle column comes from
        // getOvalue.
        if ("2".equals(this.type)){
            // 欧赔需要第三列 返还率的计算；
            String fhl = "-";
            // A null or non-numeric value throws here and is caught, so the return column shows
            // "-".
            try {
                float first = Float.valueOf(odds.getValueForType1());
                float second = Float.valueOf(odds.getValueForType2());
                // This is product over sum, as a percentage. For example, 2.0 and 1.8 give
                // 100*3.6/3.8 = 94.7368, shown as "94.74".
                float fh = 100*first*second/(first+second);
                // A zero result, such as when one price is 0, keeps "-".
                if(fh!=0){
                    fhl = String.format("%.2f", fh) ;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Compact rows format time relative to serverTime, and other rows use formatTime.
            // Nothing else differs.
            if(compact){
                return cells(
                        new ColumnCell(odds.getValueForType1(),
                                changeColor(odds.getValueForType1(), last.getValueForType1())),
                        new ColumnCell(odds.getValueForType2(),
                                changeColor(odds.getValueForType2(), last.getValueForType2())),
                        new ColumnCell(fhl).withColor(VALUE_STYLE),
                        new ColumnCell(MatchTimeFormatter.formatMatchTime(serverTime, odds.getOddTime())).withLayoutStyle(TIME_STYLE).withColor(oddTypeColor(odds.getOddType())).withTextStyle(ODD_STYLE)
                );
            }else {
                return cells(
                        new ColumnCell(odds.getValueForType1(),
                                changeColor(odds.getValueForType1(), last.getValueForType1())),
                        new ColumnCell(odds.getValueForType2(),
                                changeColor(odds.getValueForType2(), last.getValueForType2())),
                        new ColumnCell(fhl).withColor(VALUE_STYLE),
                        new ColumnCell(formatTime(odds.getOddTime())).withLayoutStyle(TIME_STYLE).withColor(oddTypeColor(odds.getOddType())).withTextStyle(ODD_STYLE)
                );
            }
        }else {
            // 中间列为盘口，按盘口变化着色
            int bgColor = changeColor(last.getOvalue(), odds.getOvalue());
            // The middle color above compares (last, odds), the opposite order from the side
            // columns' (odds, last).
            ColumnCell midColumnCell = new ColumnCell(odds.getOvalue());
            // Only "1" and "121" convert the line through YaPanTransformation. Codes like "13"
            // show the raw value.
            if(this.type.equals("1") || this.type.equals("121")){//让球
                midColumnCell = new ColumnCell(YaPanTransformation.getValue(odds.getOvalue()));
            }
            // The color is applied after any replacement, so both the raw and the converted cell
            // get it.
            midColumnCell.withColor(bgColor);
            if(compact){
                return cells(
                        new ColumnCell(odds.getValueForType1(),
                                changeColor(odds.getValueForType1(), last.getValueForType1())),
                        midColumnCell,
                        new ColumnCell(odds.getValueForType2(),
                                changeColor(odds.getValueForType2(), last.getValueForType2())),
                        new ColumnCell(MatchTimeFormatter.formatMatchTime(serverTime, odds.getOddTime())).withLayoutStyle(TIME_STYLE).withColor(oddTypeColor(odds.getOddType())).withTextStyle(ODD_STYLE)
                );
            }else {
                return cells(
                        new ColumnCell(odds.getValueForType1(),
                                changeColor(odds.getValueForType1(), last.getValueForType1())),
                        midColumnCell,
                        new ColumnCell(odds.getValueForType2(),
                                changeColor(odds.getValueForType2(), last.getValueForType2())),
                        new ColumnCell(formatTime(odds.getOddTime())).withLayoutStyle(TIME_STYLE).withColor(oddTypeColor(odds.getOddType())).withTextStyle(ODD_STYLE)
                );
            }

        }

    }
}
