package com.galvarel.app.score.ui.detail.activity;

/**
 * The basketball match detail screen, opened with the match's "matchId".
 */
public class BasketballMatchActivity extends FootballMatchActivity {

    @Override
    protected int getSportType() {
        return 2;
    }
}
