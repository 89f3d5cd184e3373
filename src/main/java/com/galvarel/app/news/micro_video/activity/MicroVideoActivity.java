package com.galvarel.app.news.micro_video.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MicroVideoActivity extends AppCompatActivity {
}
