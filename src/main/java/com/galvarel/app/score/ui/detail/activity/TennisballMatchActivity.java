package com.galvarel.app.score.ui.detail.activity;

/**
 * The tennis match detail screen, opened with the match's "matchId".
 */
public class TennisballMatchActivity extends FootballMatchActivity {

    @Override
    protected int getSportType() {
        return 5;
    }
}
