package com.galvarel.app.score.ui.detail.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The baseball match detail screen, opened with the match's "matchId".
 */
public class BaseballMatchActivity extends AppCompatActivity {
}
