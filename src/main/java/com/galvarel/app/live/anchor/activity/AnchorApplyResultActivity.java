/*
 * An empty activity that adds nothing to AppCompatActivity's behaviour.
 */
package com.galvarel.app.live.anchor.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AnchorApplyResultActivity extends AppCompatActivity {
}
