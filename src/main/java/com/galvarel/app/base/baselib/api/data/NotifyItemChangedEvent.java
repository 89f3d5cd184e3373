package com.galvarel.app.base.baselib.api.data;

import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;

/**
 * A listed match a push changed ("key_notifyItemChanged"), its sport, and whether its row should
 * flash its background (a state change).
 */
public class NotifyItemChangedEvent {
    private final MatchScheduleListItemBean match;
    private final int sportType;
    private boolean status;

    public NotifyItemChangedEvent(MatchScheduleListItemBean match, int sportType) {
        this.match = match;
        this.sportType = sportType;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    public int getSportType() {
        return sportType;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
