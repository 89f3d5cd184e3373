/*
 * Declares an activity that adds no behaviour of its own to AppCompatActivity.
 */
package com.galvarel.app.news.material.view.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MaterialDetailActivity extends AppCompatActivity {
}
