/*
 * Fetches the wallet records in one request and appends one text row per record to a scrolling
 * vertical list, in the order the server returns them. Each row is formatted from the record's
 * title, amount, status and creation time. A failed request only shows a toast and leaves the list
 * empty. RxLife ties the subscription to this activity and delivers results on the main thread,
 * where the rows are added.
 */
package com.galvarel.app.user.ui.account.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvarel.app.user.R;
import com.galvarel.app.user.data.WalletRecord;
import com.rxjava.rxlife.RxLife;

import unnamed.BaseApi;
import unnamed.ErrorInfoConsumer;
import unnamed.HttpRequestBuilder;
import unnamed.ToastUtils;

/**
 * The wallet's recharge and consumption records, newest first.
 */
public class RechargeConsumptionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.user_records);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        new BaseApi().getApi(HttpRequestBuilder.forUrl("/wallet/records")).getBeanList(WalletRecord.class)
                .as(RxLife.asOnMain(this)).subscribe(records -> {
                    for (WalletRecord record : records) {
                        TextView row = new TextView(this, null, 0, R.style.user_row);
                        row.setText(getString(R.string.user_record_row, record.getTitle(), record.getAmount(),
                                record.getStatus(), record.getCreateTime()));
                        list.addView(row);
                    }
                }, (ErrorInfoConsumer) e -> ToastUtils.show(e.getErrorMsg()));
    }
}
