/*
 * A read-only holder: the class has only getters, so every field keeps whatever the object was
 * built with. A field the source left out stays null, or 0 for time.
 */
package com.galvarel.app.base.baselib.api.data;

import java.util.List;

/**
 * What the shared lineup card shows: the match (league, round, kick-off, teams and score), each
 * team's coach, formation, goalkeeper (pos0) and outfield players, the referee, and the app's
 * download address for the card's QR code.
 */
public class FootballBattleArrayShareData {
    private String league;
    private String round;
    private long time;
    private String hostName;
    private String hostLogo;
    /**
     * Scores are Strings, passed on as given rather than as numbers.
     */
    private String hostTeamScore;
    private String guestName;
    private String guestLogo;
    private String guestTeamScore;
    private String hostCoachName;
    private String hostFormation;
    /**
     * The goalkeeper is kept apart from the outfield list, so hostList does not contain him.
     */
    private MatchLineupItemBean hostPos0;
    /**
     * Holds the host's outfield players as received; no order or length is enforced here.
     */
    private List<MatchLineupItemBean> hostList;
    private String guestCoachName;
    private String guestFormation;
    /**
     * Like hostPos0, the guest goalkeeper is separate from guestList.
     */
    private MatchLineupItemBean guestPos0;
    private List<MatchLineupItemBean> guestList;
    private String refereeName;
    /**
     * Only handed on through its getter; nothing here checks or builds it.
     */
    private String appDownloadUrl;

    public String getLeague() {
        return league;
    }

    public String getRound() {
        return round;
    }

    public long getTime() {
        return time;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public String getHostFormation() {
        return hostFormation;
    }

    public MatchLineupItemBean getHostPos0() {
        return hostPos0;
    }

    public List<MatchLineupItemBean> getHostList() {
        return hostList;
    }

    public String getGuestCoachName() {
        return guestCoachName;
    }

    public String getGuestFormation() {
        return guestFormation;
    }

    public MatchLineupItemBean getGuestPos0() {
        return guestPos0;
    }

    public List<MatchLineupItemBean> getGuestList() {
        return guestList;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }
}
