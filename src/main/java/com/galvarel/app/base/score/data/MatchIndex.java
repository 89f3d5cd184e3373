package com.galvarel.app.base.score.data;

/**
 * One bookmaker's odds of one type for a match, or one change of them: the opening trio
 * (value0ForType1, ovalue0, value0ForType2) and the live trio (valueForType1, ovalue,
 * valueForType2). The line comes as the server writes it (ovalue, "0.75" or "0.5/1"); once
 * normalized it is also there as a number (ovalueNum) and split (ovalueSlash). The summary rows
 * of a table carry the book ids "max", "min" and "avg".
 */
public class MatchIndex {
    public String bookId;
    public String bookName;
    public String valueForType1;
    public String valueForType2;
    public String value0ForType1;
    public String value0ForType2;
    public String ovalue;
    public String ovalue0;
    public String ovalueNum;
    public String ovalue0Num;
    public String ovalueSlash;
    public String ovalue0Slash;
    /**
     * A change's time (millis), its market ("1" in play, else before the match) and whether it is
     * the book's first odds.
     */
    public String oddTime;
    public String oddType;
    public boolean isFisertJS;
    /**
     * Set by the odds table: which columns (line, first, second value) changed on the last load;
     * they flash until startTime.
     */
    public boolean flashing1;
    public boolean flashing2;
    public boolean flashing3;
    public long startTime;
    public boolean isSelected;

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalueNum() {
        return ovalueNum;
    }

    public String getOvalue0Num() {
        return ovalue0Num;
    }

    public String getOvalueSlash() {
        return ovalueSlash;
    }

    public String getOvalue0Slash() {
        return ovalue0Slash;
    }

    public String getOddTime() {
        return oddTime;
    }

    public String getOddType() {
        return oddType;
    }

    public boolean isFisertJS() {
        return isFisertJS;
    }

    public boolean isMaxBookId() {
        return "max".equals(bookId);
    }

    public boolean isMinBookId() {
        return "min".equals(bookId);
    }

    public boolean isAvgBookId() {
        return "avg".equals(bookId);
    }
}
