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

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return Current;
    }
}
