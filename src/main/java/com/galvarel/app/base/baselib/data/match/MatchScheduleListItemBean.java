package com.galvarel.app.base.baselib.data.match;

import android.text.TextUtils;

import com.galvarel.app.base.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

/**
 * One match of a schedule list, as the server sends it, with what later answers (odds, anchors,
 * periods, penalties, league details) add to it. Status: 1 not started, 2 playing, 3 finished,
 * 4 postponed or abandoned.
 */
public class MatchScheduleListItemBean {
    public int matchId;
    public int sportType;
    public long matchTime;
    public int status;
    public int statusCode;
    public String statusLable;
    public long timePlayed;

    public String leagueName;
    public String tcLeagueName;
    public String enLeagueName;
    public String allLeagueName;
    public String leagueLogo;
    public String leagueLevelColor;
    public String fontColor;
    public int level;
    public int seasonId;
    public int groupId;
    /** The colour the league name shows in; set by initLegelColor. */
    public String leagueColor;

    public String hostTeamName;
    public String tcHostTeamName;
    public String enHostTeamName;
    public String hostTeamLogo;
    public String hostTeamRank;
    public int hostTeamScore;
    public String guestTeamName;
    public String tcGuestTeamName;
    public String enGuestTeamName;
    public String guestTeamLogo;
    public String guestTeamRank;
    public int guestTeamScore;

    /** 1 when the user follows the match. */
    public int focus;
    /** Set when a pushed score changed the match; its row flashes the score. */
    public boolean isScorePush;

    public MatchOddsBean odds;
    public String searchOdds;
    public MatchScheduleTodayStatsResponseItemBean penalty;
    public MatchScheduleTodayPeriodBean period;
    public transient MatchEventBean matchEventBean;
    public String animUrl;

    public int hasAnchor;
    public int anchorId;
    public String anchorImg;
    public int hasNews;
    public int hasTips;
    public int hasHot;
    public int hasLive;
    public int hasVid;
    public String jcRound;
    /** The match's online count. */
    public int hotValue;

    public int hostHalfScore;
    public int guestHalfScore;
    /** When the last push applied to the match was sent, in milliseconds. */
    public long updateTimestamp;
    /** Set-based sports: the current set's (inning's) games or runs, and the game's points. */
    public int hostCurrentDisk;
    public int guestCurrentDisk;
    public String hostGameScore;
    public String guestGameScore;
    public String gameScore;
    /** The side serving or at bat: 1 host. */
    public int side;

    public int getMatchId() {
        return matchId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isWaiting() {
        return status == 1;
    }

    public boolean isPlaying() {
        return status == 2;
    }

    public boolean isFinished() {
        return status == 3;
    }

    /** Postponed or abandoned. */
    public boolean isAbnormal() {
        return status == 4;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusLable(String statusLable) {
        this.statusLable = statusLable;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public MatchScheduleTodayPeriodBean getPeriod() {
        return period;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public void setHostCurrentDisk(int hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public void setGuestCurrentDisk(int guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public MatchOddsBean getOdds() {
        return odds;
    }

    public String getSearchOdds() {
        return searchOdds;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public int getHasTips() {
        return hasTips;
    }

    public int getHasHot() {
        return hasHot;
    }

    public String getJcRound() {
        return jcRound;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setAllLeagueName(String allLeagueName) {
        this.allLeagueName = allLeagueName;
    }

    public String getLeagueColor() {
        if (leagueColor == null) {
            initLegelColor();
        }
        return leagueColor;
    }

    /**
     * The league name's colour: the font colour the server gives, else the league level's colour.
     */
    public void initLegelColor() {
        leagueColor = !TextUtils.isEmpty(fontColor) ? fontColor : leagueLevelColor;
    }
}
