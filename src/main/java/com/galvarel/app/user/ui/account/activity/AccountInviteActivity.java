/*
 * Shows the invited users as text rows in a scrolling vertical list, fetching pages of 20 from the
 * invite-records endpoint. The page field counts the pages loaded so far. loadNextPage asks for
 * page + 1 and advances it only when a response arrives, so after a failure the same page is asked
 * for again. The "load more" row stays last in the list and is hidden while a request is out, so
 * it cannot be tapped twice for the same page.
 */
package com.galvarel.app.user.ui.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvarel.app.user.R;
import com.rxjava.rxlife.RxLife;

import unnamed.BaseApi;
import unnamed.ErrorInfoConsumer;
import unnamed.HttpRequestBuilder;
import unnamed.ParamUtil;
import unnamed.RecordPage;
import unnamed.ToastUtils;

/**
 * The users the signed-in user invited, a page at a time: each one's phone, when they registered
 * and the commission earned.
 */
public class AccountInviteActivity extends AppCompatActivity {

    private LinearLayout list;
    private TextView moreView;
    /**
     * Pages loaded so far; it stays 0 until the first response arrives.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.user_invite);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        moreView = new TextView(this, null, 0, R.style.user_row);
        moreView.setText(R.string.user_load_more);
        moreView.setOnClickListener(v -> loadNextPage());
        list.addView(moreView);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        loadNextPage();
    }

    /**
     * Adds the next page's records; "load more" shows while pages are left.
     */
    private void loadNextPage() {
        // Hidden first so the row cannot be tapped again until this request succeeds or fails.
        moreView.setVisibility(View.GONE);
        new BaseApi().getApi(HttpRequestBuilder.forUrl("/uc/api/invite/records")).addParam("current", page + 1)
                .addParam("size", 20).getSerialBean(RecordPage.class).as(RxLife.asOnMain(this)).subscribe(recordPage -> {
                    page++;
                    if (recordPage.getRecords() != null) {
                        for (RecordPage.InviteUser user : recordPage.getRecords()) {
                            TextView row = new TextView(this, null, 0, R.style.user_row);
                            row.setText(getString(R.string.user_invite_row, user.getMobile(), user.getCreateTsStr(), user.getCommission()));
                            // Inserted before the last child so the "load more" row stays at the
                            // bottom.
                            list.addView(row, list.getChildCount() - 1);
                        }
                    }
                    // Shown only while fewer pages are loaded than the server reports: with pages
                    // "3", after the second load 2 < 3 and the row shows; after the third load it
                    // is hidden.
                    moreView.setVisibility(page < ParamUtil.parseInt(recordPage.getPages()) ? View.VISIBLE : View.GONE);
                }, (ErrorInfoConsumer) e -> {
                    // Shown again after a failure so the user can retry; page is unchanged, so the
                    // retry asks for the same page.
                    moreView.setVisibility(View.VISIBLE);
                    ToastUtils.show(e.getErrorMsg());
                });
    }
}
