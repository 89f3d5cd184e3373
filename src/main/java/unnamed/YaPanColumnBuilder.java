/*
 * Builds the header and row cells of an odds table whose columns depend on the oddsType code set
 * in the constructor. Codes "1"/"13" give 主/盘/客 columns, "2"/"12" give 胜/负/返还率, and "3"/"14" and
 * "9"/"26" give 大/盘/小, each placed after a 公司 column and before 时间. Other codes get
 * getDefaultItems. Each row colours its values by comparing them with lastIndex and ends with the
 * odds time, formatted one of two ways.
 */
package unnamed;

import android.content.Context;

import com.galvarel.app.base.score.data.MatchIndex;
import com.galvarel.app.base.score.utils.YaPanTransformation;

import java.util.List;

public class YaPanColumnBuilder extends ColumnAdapterBase {

    /**
     * Fills fields inherited from ColumnAdapterBase; isQuery becomes useFormattedTime, which picks
     * the time formatter in buildRowItems.
     */
    public YaPanColumnBuilder(Context activity, String oddType, boolean isQuery, long matchTime) {
        this.context = activity;
        this.oddsType = oddType;
        this.useFormattedTime = isQuery;
        this.matchTime = matchTime;
    }

    @Override
    public List<MatchItem> getHeaderItems() {
        // Codes "9"/"26" share the header of "3"/"14".
        if ("1".equals(oddsType) || "13".equals(oddsType)) {
            return wrapItems(new MatchItem("公司").setWidth(HEADER_STYLE), new MatchItem("主"), new MatchItem("盘"), new MatchItem("客"), new MatchItem("时间").setWidth(TIME_STYLE));
        } else if ("2".equals(oddsType) || "12".equals(oddsType)) {
            return wrapItems(new MatchItem("公司").setWidth(HEADER_STYLE), new MatchItem("胜"), new MatchItem("负"), new MatchItem("返还率"), new MatchItem("时间").setWidth(TIME_STYLE));
        } else if ("3".equals(oddsType) || "14".equals(oddsType)) {
            return wrapItems(new MatchItem("公司").setWidth(HEADER_STYLE), new MatchItem("大"), new MatchItem("盘"), new MatchItem("小"), new MatchItem("时间").setWidth(TIME_STYLE));
        } else if ("9".equals(oddsType) || "26".equals(oddsType)) {
            return wrapItems(new MatchItem("公司").setWidth(HEADER_STYLE), new MatchItem("大"), new MatchItem("盘"), new MatchItem("小"), new MatchItem("时间").setWidth(TIME_STYLE));
        }
        return getDefaultItems();
    }

    @Override
    public List<MatchItem> buildRowItems(MatchIndex matchIndex, MatchIndex lastIndex) {
        // Only "2"/"12" and "3"/"14" have their own branches; every other code, including "1",
        // "13", "9" and "26", takes the last branch. lastIndex is read in every branch, so it must
        // not be null.
        if ("2".equals(oddsType) || "12".equals(oddsType)) {
            String rate = "-";
            try {
                float odds1 = Float.valueOf(matchIndex.getValueForType1());
                float odds2 = Float.valueOf(matchIndex.getValueForType2());

                // The return rate is 100·a·b/(a+b). Example: odds of 1.90 and 1.90 give 100 × 3.61
                // / 3.80 = 95.00.
                float value = 100.0f * odds1 * odds2 / (odds1 + odds2);
                // A zero rate leaves the cell as "-", and so do odds that are missing or not
                // numbers, because they throw.
                if (value != 0) {
                    rate = String.format("%.2f", value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With useFormattedTime the time comes from MatchTimeFormatter.formatMatchTime against
            // matchTime; otherwise formatOddTime also takes isFisertJS. The rate cell is never
            // compared and always uses NEUTRAL_COLOR.
            if (useFormattedTime) {
                return wrapItems(new MatchItem(matchIndex.getValueForType1(), compareColor(lastIndex.getValueForType1(), matchIndex.getValueForType1())),
                        new MatchItem(matchIndex.getValueForType2(), compareColor(lastIndex.getValueForType2(), matchIndex.getValueForType2())),
                        new MatchItem(rate).setTextColor(NEUTRAL_COLOR),
                        new MatchItem(MatchTimeFormatter.formatMatchTime(matchTime, matchIndex.getOddTime())).setWidth(TIME_STYLE).setTextColor(getOddTypeColor(matchIndex.getOddType())));
            } else {
                return wrapItems(new MatchItem(matchIndex.getValueForType1(), compareColor(lastIndex.getValueForType1(), matchIndex.getValueForType1())),
                        new MatchItem(matchIndex.getValueForType2(), compareColor(lastIndex.getValueForType2(), matchIndex.getValueForType2())),
                        new MatchItem(rate).setTextColor(NEUTRAL_COLOR),
                        new MatchItem(formatOddTime(matchIndex.getOddTime(), matchTime, matchIndex.isFisertJS())).setWidth(TIME_STYLE).setTextColor(getOddTypeColor(matchIndex.getOddType())));
            }
        } else if ("3".equals(oddsType) || "14".equals(oddsType)) {
            // The line cell shows getOvalue() as it is, but its colour compares the numeric
            // getOvalueNum() of both rows.
            int ovalueColor = compareColor(lastIndex.getOvalueNum(), matchIndex.getOvalueNum());
            MatchItem itemOvalue = new MatchItem(matchIndex.getOvalue());
            itemOvalue.setTextColor(ovalueColor);
            // Cells run type-1 value, line, type-2 value, time, so the line sits between the two
            // values, unlike in the rate table.
            if (useFormattedTime) {
                return wrapItems(
                        new MatchItem(matchIndex.getValueForType1(), compareColor(lastIndex.getValueForType1(), matchIndex.getValueForType1())),
                        itemOvalue,
                        new MatchItem(matchIndex.getValueForType2(), compareColor(lastIndex.getValueForType2(), matchIndex.getValueForType2())),
                        new MatchItem(MatchTimeFormatter.formatMatchTime(matchTime, matchIndex.getOddTime())).setWidth(TIME_STYLE).setTextColor(getOddTypeColor(matchIndex.getOddType())));
            } else {
                return wrapItems(new MatchItem(matchIndex.getValueForType1(), compareColor(lastIndex.getValueForType1(), matchIndex.getValueForType1())),
                        itemOvalue,
                        new MatchItem(matchIndex.getValueForType2(), compareColor(lastIndex.getValueForType2(), matchIndex.getValueForType2())),
                        new MatchItem(formatOddTime(matchIndex.getOddTime(), matchTime, matchIndex.isFisertJS())).setWidth(TIME_STYLE).setTextColor(getOddTypeColor(matchIndex.getOddType())));
            }
        } else {
            int ovalueColor = compareColor(lastIndex.getOvalueNum(), matchIndex.getOvalueNum());
            MatchItem itemOvalue = new MatchItem(matchIndex.getOvalue());

            // Only codes that OddsTypeUtil.matchesType accepts for 1 show the line through
            // YaPanTransformation.getValue; others show it raw, and the colour still comes from
            // the numeric values.
            if (OddsTypeUtil.matchesType(oddsType, 1)) {
                itemOvalue = new MatchItem(YaPanTransformation.getValue(matchIndex.getOvalue()));
            }

            // Set after the possible replacement so the transformed item also gets the colour.
            itemOvalue.setTextColor(ovalueColor);
            // The time cell's colour depends only on this row's odd type, via getOddTypeColor.
            if (useFormattedTime) {
                return wrapItems(
                        new MatchItem(matchIndex.getValueForType1(), compareColor(lastIndex.getValueForType1(), matchIndex.getValueForType1())),
                        itemOvalue,
                        new MatchItem(matchIndex.getValueForType2(), compareColor(lastIndex.getValueForType2(), matchIndex.getValueForType2())),
                        new MatchItem(MatchTimeFormatter.formatMatchTime(matchTime, matchIndex.getOddTime())).setWidth(TIME_STYLE).setTextColor(getOddTypeColor(matchIndex.getOddType())));

            } else {
                return wrapItems(
                        new MatchItem(matchIndex.getValueForType1(), compareColor(lastIndex.getValueForType1(), matchIndex.getValueForType1())),
                        itemOvalue,
                        new MatchItem(matchIndex.getValueForType2(), compareColor(lastIndex.getValueForType2(), matchIndex.getValueForType2())),
                        new MatchItem(formatOddTime(matchIndex.getOddTime(), matchTime, matchIndex.isFisertJS())).setWidth(TIME_STYLE).setTextColor(getOddTypeColor(matchIndex.getOddType())));
            }
        }
    }
}
