package com.galvarel.app.score.ui.detail.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The basketball match detail screen, opened with the match's "matchId".
 */
public class BasketballMatchActivity extends AppCompatActivity {
}
