package com.galvarel.app.score.ui.match.score.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The match library's league screen; the score pop-ups follow the user onto it.
 */
public class MatchLibDetailActivity extends AppCompatActivity {
}
