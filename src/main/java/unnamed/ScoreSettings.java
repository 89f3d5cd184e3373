/*
 * Read-only bag of score display options: visibility flags, colors, text sizes, per-element size
 * arrays, and label, summary, time, rank, count and divider settings, each behind a plain getter.
 * The class has no setters and no explicit constructor, so within it no field changes after
 * initialization; a fresh instance reads false for every flag, 0 for every int, and null for every
 * String and array.
 */
package unnamed;

public class ScoreSettings {
    /**
     * The explicit false matches the default any boolean field gets, so every flag starts the same
     * way.
     */
    private boolean enabled = false;

    private boolean showLeagueName;
    private boolean showScore;
    private boolean showRank;
    private boolean showTime;
    private boolean showIndex;
    private boolean showCount;


    /**
     * Returned as stored, with no range check or conversion.
     */
    private int bgColor;
    private int subTitleColor;
    private int matchStatusColor;
    private int liveColor;
    private int halfColor;
    private int textColor;
    private int homeTeamColor;
    private int awayTeamColor;
    private int scoreColor;
    private int rankColor;
    private int leagueColor;
    private int timeColor;
    private int drawableColor;
    private int dividerColor;
    private int labelColor;
    private int summaryColor;

    private int indexValue;
    private int countValue;
    private int scoreTextSize;
    private int rankTextSize;
    private int leagueTextSize;
    /**
     * Size arrays sit beside single sizes such as homeTeamSize; their lengths are not fixed here,
     * so readers must check for null and length before indexing.
     */
    private int matchStatusSizes[];
    private int homeTeamSize;
    private int awayTeamSizes[];
    private int rankSizes[];
    private int dividerSizes[];
    /**
     * dividerSize and the dividerSizes array are separate fields with separate getters; neither is
     * derived from the other.
     */
    private int dividerSize;
    private int dividerStyle;
    private int countMode;

    /**
     * Text fields default to null, not an empty string, so callers passing them to views or
     * formatters need a null test.
     */
    private String title;
    private int titleSize;
    private int subTitleSize;
    private String label;
    private int labelSize;
    private int labelStyle;
    private int labelWeight;
    private String summary;
    private int summaryStyle;
    private int summarySize;
    private int drawableRes;
    private int drawableSize;
    /**
     * Held as a raw pattern string with no parsing or validation here.
     */
    private String timeFormat;
    private int timeStyle;
    private int timeSize;

    /**
     * rankMaxCount is a plain int with no clamp, so 0 or a negative value is returned as is.
     */
    private int rankStyle;
    private int rankMaxCount;




    /**
     * Returns the array itself, not a copy, so writing into it changes this object's state for
     * every reader.
     */
    public int[] getDividerSizes() {
        return dividerSizes;
    }

    public int getDividerStyle() {
        return dividerStyle;
    }


    public int getDividerSize() {
        return dividerSize;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getCountValue() {
        return countValue;
    }

    public int getCountMode() {
        return countMode;
    }

    public int getRankStyle() {
        return rankStyle;
    }

    public int getRankMaxCount() {
        return rankMaxCount;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public int getTimeStyle() {
        return timeStyle;
    }

    public int getTimeSize() {
        return timeSize;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getDrawableSize() {
        return drawableSize;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getSubTitleSize() {
        return subTitleSize;
    }


    public int getLabelWeight() {
        return labelWeight;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelSize() {
        return labelSize;
    }

    public String getSummary() {
        return summary;
    }

    public int getSummaryStyle() {
        return summaryStyle;
    }

    public int getSummarySize() {
        return summarySize;
    }


    public int getLabelStyle() {
        return labelStyle;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }


    public int getIndexValue() {
        return indexValue;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isShowIndex() {
        return showIndex;
    }

    public boolean isShowScore() {
        return showScore;
    }

    public boolean isShowCount() {
        return showCount;
    }

    /**
     * Same sharing as getDividerSizes: the live array, or null.
     */
    public int[] getRankSizes() {
        return rankSizes;
    }

    /**
     * Live array, possibly null; no length is guaranteed.
     */
    public int[] getMatchStatusSizes() {
        return matchStatusSizes;
    }

    public int getHomeTeamSize() {
        return homeTeamSize;
    }

    /**
     * Live array, possibly null; a write through it is seen by every later getter call.
     */
    public int[] getAwayTeamSizes() {
        return awayTeamSizes;
    }


    /**
     * False for a fresh instance, from the explicit initializer.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowLeagueName() {
        return showLeagueName;
    }

    public boolean isShowRank() {
        return showRank;
    }

    public int getScoreTextSize() {
        return scoreTextSize;
    }

    public int getRankTextSize() {
        return rankTextSize;
    }

    public int getLeagueTextSize() {
        return leagueTextSize;
    }

    public int getLiveColor() {
        return liveColor;
    }

    public int getHalfColor() {
        return halfColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getHomeTeamColor() {
        return homeTeamColor;
    }

    public int getAwayTeamColor() {
        return awayTeamColor;
    }

    public int getScoreColor() {
        return scoreColor;
    }

    public int getRankColor() {
        return rankColor;
    }

    public int getLeagueColor() {
        return leagueColor;
    }

    public int getTimeColor() {
        return timeColor;
    }

    public int getDrawableColor() {
        return drawableColor;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public int getSummaryColor() {
        return summaryColor;
    }

    public int getMatchStatusColor() {
        return matchStatusColor;
    }
}
