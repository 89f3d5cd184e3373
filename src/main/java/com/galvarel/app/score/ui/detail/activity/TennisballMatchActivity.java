package com.galvarel.app.score.ui.detail.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The tennis match detail screen, opened with the match's "matchId".
 */
public class TennisballMatchActivity extends AppCompatActivity {
}
