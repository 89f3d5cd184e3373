package com.galvarel.app.base.score.data;

import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;

import unnamed.MultiItemEntity;

/**
 * A match shown as a hot-match card. The item type picks the card: 1 football, 2 basketball,
 * 5 tennis, 11 football with the live animation.
 */
public class HotMatchScoreBean implements MultiItemEntity {
    private final MatchScheduleListItemBean match;
    private final int itemType;

    public HotMatchScoreBean(MatchScheduleListItemBean match, int itemType) {
        this.match = match;
        this.itemType = itemType;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
