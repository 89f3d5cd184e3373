package com.galvarel.app.base.score.data;

import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;

import unnamed.MultiItemEntity;

/**
 * A match row of a score list: the row type (1 playing or finished, 2 not started or stopped) and
 * the status group it is listed under.
 */
public class MatchScheduleScoreBean implements MultiItemEntity {
    public MatchScheduleListItemBean match;
    public int itemType;
    public int statusGroup;

    public MatchScheduleScoreBean(MatchScheduleListItemBean match, int itemType, int statusGroup) {
        this.match = match;
        this.itemType = itemType;
        this.statusGroup = statusGroup;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
