package com.galvarel.app.score.ui.detail;

import unnamed.BaseApi;
import unnamed.HttpRequestBuilder;

/**
 * The match detail screen's requests: each part of a match's detail (info, odds, odds/history,
 * index/total, index/handicap, trends, pastMatches, singleScores, leaguePoints, lineup, coach,
 * referee) by its path.
 */
public class MatchDetailApi extends BaseApi {

    public HttpRequestBuilder detail(String part, String matchId) {
        return getApi(HttpRequestBuilder.forUrl(getBaseUrl() + "/qiutx-score/v1/match/detail/" + part)).addParam("matchId", matchId);
    }
}
