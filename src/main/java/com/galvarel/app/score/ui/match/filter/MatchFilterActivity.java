package com.galvarel.app.score.ui.match.filter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The league filter screen of the score lists; the score pop-ups follow the user onto it.
 */
public class MatchFilterActivity extends AppCompatActivity {
}
