package com.galvarel.app.base.baselib.api.entity;

import java.util.List;

/**
 * A team's past matches, seen from that team (currTeamId).
 */
public class AnalysisHistory {
    private String currTeamId;
    private List<MatchTeamInfo> matches;

    public String getCurrTeamId() {
        return currTeamId;
    }

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }
}
