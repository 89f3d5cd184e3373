package com.galvarel.app.score.ui.detail.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The football match detail screen, opened with the match's "matchId".
 */
public class FootballMatchActivity extends AppCompatActivity {
}
