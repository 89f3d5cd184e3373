package com.galvarel.app.base.score.utils;

import java.math.BigDecimal;

import unnamed.OddsTypeUtil;

/**
 * A handicap line in words: "0.5" is 半球, "0.75" 半球/一球, a line the host receives (below 0)
 * starts with 受. Text that is no line stays as it is.
 */
public final class YaPanTransformation {
    private static final String NUMBERS = "一两三四五六七八九十";

    private YaPanTransformation() {
    }

    public static String getValue(String line) {
        String num = OddsTypeUtil.lineNum(line);
        if (num == null) {
            return line;
        }
        BigDecimal value = new BigDecimal(num);
        int quarters = value.abs().multiply(BigDecimal.valueOf(4)).intValue();
        String words = quarters % 2 == 0 ? name(quarters / 2) : name(quarters / 2) + "/" + name(quarters / 2 + 1);
        return value.signum() < 0 ? "受" + words : words;
    }

    /**
     * The name of a line of halves: 0 平手, 1 半球, 2 一球, 3 球半, 4 两球, 5 两球半 ...
     */
    private static String name(int halves) {
        int goals = halves / 2;
        if (halves == 0) {
            return "平手";
        }
        if (goals == 0) {
            return "半球";
        }
        String count = goals <= NUMBERS.length() ? NUMBERS.substring(goals - 1, goals) : String.valueOf(goals);
        if (halves % 2 == 0) {
            return count + "球";
        }
        return goals == 1 ? "球半" : count + "球半";
    }
}
