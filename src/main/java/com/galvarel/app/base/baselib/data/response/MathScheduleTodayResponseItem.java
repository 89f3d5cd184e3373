package com.galvarel.app.base.baselib.data.response;

import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;

import java.util.List;

/**
 * One state's matches of today's list.
 */
public class MathScheduleTodayResponseItem {
    public List<MatchScheduleListItemBean> matches;
    public int count;
}
