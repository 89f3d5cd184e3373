/*
 * Shows the wallet balance and runs a WeChat recharge. Tapping recharge sends the typed amount to
 * UserVM; the result's data is the order that payHelper pays, and payCallback reports the outcome
 * in the status line. The balance is requested from CommonVM on every resume and again after a
 * successful payment, and each answer arrives through walletInfoResult. The "more" button opens a
 * popup whose rows navigate to the route stored in each row's tag.
 */
package com.galvarel.app.user.ui.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.base.common.vm.CommonVM;
import com.galvarel.app.user.R;
import com.galvarel.app.user.vm.UserVM;

import unnamed.AnchoredPopup;
import unnamed.PayCallback;
import unnamed.PriceFormatter;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.WeChatPayHelper;

/**
 * The wallet: the current amount from the server, recharging it through WeChat, and a menu to
 * withdrawal and the recharge/consumption records.
 */
public class WalletActivity extends AppCompatActivity {

    private CommonVM commonVM;
    private TextView balanceView;
    private TextView payStatusView;
    private final WeChatPayHelper payHelper = new WeChatPayHelper();
    /**
     * Held here: the pay helper keeps only a weak reference until the result comes.
     */
    private final PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess(int payType) {
            payStatusView.setText(R.string.user_paid);
            // Asks for the balance again because the payment changed it; the new amount arrives
            // through walletInfoResult.
            commonVM.walletCurrentAmount();
        }

        @Override
        public void onFailure(int payType, int code, String msg) {
            payStatusView.setText(getString(R.string.user_unpaid, msg));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        setTitle(R.string.user_wallet);
        balanceView = findViewById(R.id.tv_wallet_balance);
        payStatusView = findViewById(R.id.tv_wallet_pay_status);
        EditText amountView = findViewById(R.id.et_wallet_amount);
        commonVM = new ViewModelProvider(this).get(CommonVM.class);
        UserVM userVM = new ViewModelProvider(this).get(UserVM.class);
        // Registered in onCreate, before onResume first asks for the balance, so its answer has an
        // observer.
        commonVM.walletInfoResult.observe(this, result -> {
            if (result.success) {
                balanceView.setText(PriceFormatter.format(result.data.getAmount()));
            } else {
                ToastUtils.show(result.msg);
            }
        });
        userVM.rechargeResult.observe(this, result -> {
            if (result.success) {
                // The result's data goes to the helper as the payment order, and payCallback
                // receives the outcome.
                payHelper.pay(this, result.data, payCallback);
            } else {
                payStatusView.setText(getString(R.string.user_unpaid, result.msg));
            }
        });
        findViewById(R.id.tv_wallet_recharge).setOnClickListener(v -> {
            String amount = amountView.getText().toString().trim();
            // Only an empty amount is rejected here; any other text goes to UserVM as typed.
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.show(R.string.user_recharge_invalid);
                return;
            }
            // Clears the last outcome so an old paid or unpaid text does not show during the new
            // attempt.
            payStatusView.setText("");
            userVM.recharge(amount);
        });
        findViewById(R.id.tv_wallet_more).setOnClickListener(this::showMenu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example back from a withdrawal, so the balance
        // reflects changes made elsewhere.
        commonVM.walletCurrentAmount();
    }

    /**
     * The menu anchored to "more": each row opens the route of its tag.
     */
    private void showMenu(View anchor) {
        ViewGroup menu = (ViewGroup) getLayoutInflater().inflate(R.layout.user_wallet_menu, null);
        AnchoredPopup popup = new AnchoredPopup(this, ScreenUtils.dpToPx(136f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every direct child of the inflated menu becomes a row; each needs a String tag, which is
        // cast and used as the route.
        for (int i = 0; i < menu.getChildCount(); i++) {
            menu.getChildAt(i).setOnClickListener(v -> {
                // Dismissed before navigating so the popup does not stay over this screen.
                popup.dismiss();
                ARouter.getInstance().build((String) v.getTag()).navigation(this);
            });
        }
        popup.attachContent(menu, anchor);
        popup.showAtAnchor();
    }
}
