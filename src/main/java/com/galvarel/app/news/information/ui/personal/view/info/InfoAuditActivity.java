/*
 * Declares an activity that adds no behaviour of its own to AppCompatActivity.
 */
package com.galvarel.app.news.information.ui.personal.view.info;

import androidx.appcompat.app.AppCompatActivity;

public class InfoAuditActivity extends AppCompatActivity {
}
