package com.galvarel.app.user.ui.account.activity;

import androidx.appcompat.app.AppCompatActivity;

public class RechargeConsumptionActivity extends AppCompatActivity {
}
