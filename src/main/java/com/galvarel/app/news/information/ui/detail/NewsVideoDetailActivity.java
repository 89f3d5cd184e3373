package com.galvarel.app.news.information.ui.detail;

import androidx.appcompat.app.AppCompatActivity;

public class NewsVideoDetailActivity extends AppCompatActivity {
}
