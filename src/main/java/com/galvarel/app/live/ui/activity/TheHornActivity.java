/*
 * Empty activity that adds nothing to AppCompatActivity's behavior.
 */
package com.galvarel.app.live.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public class TheHornActivity extends AppCompatActivity {
}
