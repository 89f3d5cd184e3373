package com.galvarel.app.base.baselib.data.response;

import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;

import java.util.List;

/**
 * A team's or league's other matches: playing and coming ones.
 */
public class MatchRelateResponse {
    public List<MatchScheduleListItemBean> going;
    public List<MatchScheduleListItemBean> uncoming;
}
