package com.galvarel.app.score.ui.detail.activity;

/**
 * The baseball match detail screen, opened with the match's "matchId".
 */
public class BaseballMatchActivity extends FootballMatchActivity {

    @Override
    protected int getSportType() {
        return 3;
    }
}
