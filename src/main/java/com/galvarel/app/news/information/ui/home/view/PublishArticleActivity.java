package com.galvarel.app.news.information.ui.home.view;

import androidx.appcompat.app.AppCompatActivity;

public class PublishArticleActivity extends AppCompatActivity {
}
