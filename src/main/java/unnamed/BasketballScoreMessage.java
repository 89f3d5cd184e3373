/*
 * A plain holder with no setters. Only matchId and timestamp are public; the score parts are read
 * through getters. BasketballMatchManager keeps each message under "BasketballScore_" plus matchId
 * and hands it to the schedule helper, which updates the listed match.
 */
package unnamed;

import com.galvarel.app.base.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;

/**
 * A pushed basketball score by period: the current quarter, the overtime and each quarter's score.
 */
public class BasketballScoreMessage {
    /**
     * The id BasketballMatchManager uses to find the listed match.
     */
    public int matchId;
    public long timestamp;
    /**
     * The running score, held in the score bean type rather than the period bean type that period1
     * to period6 use.
     */
    private MatchScheduleTodayPeriodItemScoreBean current;
    private MatchScheduleTodayPeriodItemScoreBean overtime;
    /**
     * Six period slots; any slot left unfilled stays null, so readers must check each one.
     */
    private MatchScheduleTodayPeriodItemBean period1;
    private MatchScheduleTodayPeriodItemBean period2;
    private MatchScheduleTodayPeriodItemBean period3;
    private MatchScheduleTodayPeriodItemBean period4;
    private MatchScheduleTodayPeriodItemBean period5;
    private MatchScheduleTodayPeriodItemBean period6;

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return current;
    }

    public MatchScheduleTodayPeriodItemScoreBean getOvertime() {
        return overtime;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod1() {
        return period1;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod2() {
        return period2;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod3() {
        return period3;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod4() {
        return period4;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod5() {
        return period5;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod6() {
        return period6;
    }
}
