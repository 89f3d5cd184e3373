/*
 * Builds a scrolling vertical list in code, fetches the mission list from "/mission/list" as
 * MissionBean objects and adds one text row per mission; a failed request shows its message as a
 * toast. RxLife.asOnMain delivers the result on the main thread and ends the subscription with the
 * activity, so rows are not added after it is destroyed.
 */
package com.galvarel.app.base.mission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvarel.app.base.common.data.bean.MissionBean;
import com.galvarel.app.baselib.R;
import com.rxjava.rxlife.RxLife;

import unnamed.BaseApi;
import unnamed.ErrorInfoConsumer;
import unnamed.HttpRequestBuilder;
import unnamed.ToastUtils;

/**
 * The signed-in user's missions, each with its reward and whether it is done.
 */
public class MissionDetailsActivity extends AppCompatActivity {

    public static void goActivity(Context context) {
        context.startActivity(new Intent(context, MissionDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.user_missions);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        new BaseApi().getApi(HttpRequestBuilder.forUrl("/mission/list")).getBeanList(MissionBean.class)
                .as(RxLife.asOnMain(this)).subscribe(missions -> {
                    for (MissionBean mission : missions) {
                        // The four-argument constructor applies R.style.user_row as the row's
                        // default style.
                        TextView row = new TextView(this, null, 0, R.style.user_row);
                        // A finished mission named "Sign in" with reward 10 reads "Sign in  +10  "
                        // followed by the done text.
                        row.setText(mission.getName() + "  +" + mission.getRewardAmount() + "  "
                                + getString(mission.isFinished() ? R.string.user_mission_done : R.string.user_mission_todo));
                        list.addView(row);
                    }
                }, (ErrorInfoConsumer) e -> ToastUtils.show(e.getErrorMsg()));
    }
}
