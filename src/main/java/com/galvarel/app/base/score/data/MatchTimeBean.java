package com.galvarel.app.base.score.data;

import unnamed.MultiItemEntity;

/**
 * A date header row of a score list: its text, the time of the day it heads and the status of
 * the matches below it.
 */
public class MatchTimeBean implements MultiItemEntity {
    public static final int TYPE = 0;

    public final String title;
    public final long time;
    public final int status;

    public MatchTimeBean(String title, long time, int status) {
        this.title = title;
        this.time = time;
        this.status = status;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
