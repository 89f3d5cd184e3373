/*
 * Wraps one state's match list and a count that arrives with it. The count is its own field and is
 * never worked out from the list's size.
 */
package com.galvarel.app.base.baselib.data.response;

import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One state's matches of today's list.
 */
public class MathScheduleTodayResponseItem {
    public List<MatchScheduleListItemBean> matches;
    public int count;

    public List<MatchScheduleListItemBean> getMatches() {
        return matches;
    }

    public int getCount() {
        return count;
    }

    public List<Integer> getMatchIds() {
        List<Integer> ids = new ArrayList<>();
        // A null list gives an empty result, never null, so callers can loop over it without a
        // check.
        if (matches != null) {
            for (MatchScheduleListItemBean match : matches) {
                ids.add(match.matchId);
            }
        }
        return ids;
    }
}
