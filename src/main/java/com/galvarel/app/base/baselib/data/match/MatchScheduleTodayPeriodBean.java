package com.galvarel.app.base.baselib.data.match;

/**
 * A match's scores by period: the current period (quarter, set ...), regular time, overtime and
 * penalties.
 */
public class MatchScheduleTodayPeriodBean {
    public MatchScheduleTodayPeriodItemScoreBean Current;
    public MatchScheduleTodayPeriodItemScoreBean Normaltime;
    public MatchScheduleTodayPeriodItemScoreBean Overtime;
    public MatchScheduleTodayPeriodItemScoreBean Penalties;
    /** Basketball's quarters (5 and 6 the overtimes). */
    public MatchScheduleTodayPeriodItemBean Period1;
    public MatchScheduleTodayPeriodItemBean Period2;
    public MatchScheduleTodayPeriodItemBean Period3;
    public MatchScheduleTodayPeriodItemBean Period4;
    public MatchScheduleTodayPeriodItemBean Period5;
    public MatchScheduleTodayPeriodItemBean Period6;

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return Current;
    }
}
