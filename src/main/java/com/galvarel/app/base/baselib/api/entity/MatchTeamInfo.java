/*
 * A read-only record of one past match, filled from outside since it has only getters. Its nested
 * RateDetail uses Gson's @SerializedName to map the JSON keys "1" and "3" to the handicap and
 * over/under lines.
 */
package com.galvarel.app.base.baselib.api.entity;

import com.galvarel.app.base.score.data.MatchIndex;
import com.google.gson.annotations.SerializedName;

/**
 * A past match: teams (names cut to four characters), full and half-time scores, and its closing
 * lines by odds type with how each ended ("大"/"小", "赢"/"走"/"输").
 */
public class MatchTeamInfo {
    private long matchTime;
    private String leagueName;
    private String hostTeamId;
    private String guestTeamId;
    private String hostTeamNameLen4;
    private String guestTeamNameLen4;
    /**
     * Full-time scores are Strings, like the half-time ones, and are not parsed here.
     */
    private String hostTeamScore;
    private String guestTeamScore;
    private String hostTeamHalfScore;
    private String guestTeamHalfScore;
    /**
     * A primitive boolean, so it is false when the source omits it.
     */
    private boolean overTime;
    private String dxResult;
    private String asiaResult;
    /**
     * May be null when the match came with no lines; the RateDetail getters can then return null
     * too.
     */
    private RateDetail rateDetail;

    public long getMatchTime() {
        return matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getHostTeamNameLen4() {
        return hostTeamNameLen4;
    }

    public String getGuestTeamNameLen4() {
        return guestTeamNameLen4;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamHalfScore() {
        return hostTeamHalfScore;
    }

    public String getGuestTeamHalfScore() {
        return guestTeamHalfScore;
    }

    public boolean isOverTime() {
        return overTime;
    }

    public String getDxResult() {
        return dxResult;
    }

    public String getAsiaResult() {
        return asiaResult;
    }

    public RateDetail getRateDetail() {
        return rateDetail;
    }

    /**
     * The match's lines by odds type: "1" the handicap, "3" over/under.
     */
    public static class RateDetail {
        /**
         * Gson reads the JSON key "1" into this field, so renaming the field is harmless but
         * changing the annotation's value breaks the mapping.
         */
        @SerializedName("1")
        private MatchIndex handicap;
        /**
         * Maps the JSON key "3"; any other key in the object is ignored.
         */
        @SerializedName("3")
        private MatchIndex overUnder;

        public MatchIndex getHandicap() {
            return handicap;
        }

        public MatchIndex getOverUnder() {
            return overUnder;
        }
    }
}
