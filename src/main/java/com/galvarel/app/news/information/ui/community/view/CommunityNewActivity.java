package com.galvarel.app.news.information.ui.community.view;

import androidx.appcompat.app.AppCompatActivity;

public class CommunityNewActivity extends AppCompatActivity {
}
