package com.galvarel.app.base.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/**
 * A match's odds of the chosen company, one entry per play: 1 handicap, 2 win-draw-win,
 * 3 over/under; 121, 128 and 122 are the same plays in running (in-play) odds.
 */
public class MatchOddsBean {
    @SerializedName("1")
    private MatchOddsItemBean odds1;
    @SerializedName("2")
    private MatchOddsItemBean odds2;
    @SerializedName("3")
    private MatchOddsItemBean odds3;
    @SerializedName("121")
    private MatchOddsItemBean odds121;
    @SerializedName("128")
    private MatchOddsItemBean odds128;
    @SerializedName("122")
    private MatchOddsItemBean odds122;

    public MatchOddsItemBean get_1() {
        return odds1;
    }

    public MatchOddsItemBean get_2() {
        return odds2;
    }

    public MatchOddsItemBean get_3() {
        return odds3;
    }

    public MatchOddsItemBean get_121() {
        return odds121;
    }

    public MatchOddsItemBean get_128() {
        return odds128;
    }

    public MatchOddsItemBean get_122() {
        return odds122;
    }
}
