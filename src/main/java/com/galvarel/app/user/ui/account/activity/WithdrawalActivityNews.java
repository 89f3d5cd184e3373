/*
 * Collects a bank, card number and amount, then withdraws through a chain of checks. Submit checks
 * the fields and asks CommonVM for the real-name status; its observer opens the confirm dialog
 * only for a verified user, and the dialog's confirm calls UserVM.withdraw. The balance is loaded
 * once at creation and replaced by the amount returned after a successful withdrawal. The chosen
 * bank, kept in bankName, also sets the card's background and logo.
 */
package com.galvarel.app.user.ui.account.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galvarel.app.base.common.vm.CommonVM;
import com.galvarel.app.user.R;
import com.galvarel.app.user.vm.UserVM;

import unnamed.BankResources;
import unnamed.CommonTipDialog;
import unnamed.PriceFormatter;
import unnamed.ToastUtils;
import unnamed.VisibilityDialog;

/**
 * Withdrawal from the wallet to a bank card: the card shows its bank's art, the balance is the
 * wallet's, and a withdrawal, once the server says the user's real name is verified, is confirmed
 * before it is sent.
 */
public class WithdrawalActivityNews extends AppCompatActivity {

    /**
     * Null until a bank is picked from the dialog; submit stops with a toast while it is null.
     */
    private String bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        setTitle(R.string.user_withdraw);
        TextView balanceView = findViewById(R.id.tv_withdraw_balance);
        TextView bankView = findViewById(R.id.tv_withdraw_bank);
        EditText cardView = findViewById(R.id.et_withdraw_card_no);
        EditText amountView = findViewById(R.id.et_withdraw_amount);
        CommonVM commonVM = new ViewModelProvider(this).get(CommonVM.class);
        UserVM userVM = new ViewModelProvider(this).get(UserVM.class);
        commonVM.walletInfoResult.observe(this, result -> {
            if (result.success) {
                balanceView.setText(getString(R.string.user_withdraw_balance, PriceFormatter.format(result.data.getAmount())));
            } else {
                ToastUtils.show(result.msg);
            }
        });
        userVM.withdrawResult.observe(this, result -> {
            if (result.success) {
                // The balance shown here comes from the withdrawal's result, not from a new wallet
                // request.
                balanceView.setText(getString(R.string.user_withdraw_balance, PriceFormatter.format(result.data.getAmount())));
                amountView.setText("");
                new VisibilityDialog(this, getString(R.string.user_withdraw_submitted)).show();
            } else {
                ToastUtils.show(result.msg);
            }
        });
        String[] banks = getResources().getStringArray(R.array.user_banks);
        bankView.setOnClickListener(v -> new AlertDialog.Builder(this).setItems(banks, (dialog, which) -> {
            // which indexes the same array the dialog shows, so the name matches the tapped row.
            bankName = banks[which];
            bankView.setText(bankName);
            findViewById(R.id.fl_withdraw_card).setBackgroundResource(BankResources.getBankBackgroundRes(bankName));
            ((ImageView) findViewById(R.id.iv_withdraw_bank_logo)).setImageResource(BankResources.getBankLogoRes(bankName));
        }).show());
        findViewById(R.id.tv_withdraw_submit).setOnClickListener(v -> {
            String amount = amountView.getText().toString().trim();
            String cardNo = cardView.getText().toString().trim();
            // Only emptiness is checked here; the card number and amount are otherwise sent as
            // typed.
            if (bankName == null || cardNo.isEmpty() || amount.isEmpty()) {
                ToastUtils.show(R.string.user_withdraw_invalid);
                return;
            }
            // The withdrawal does not start here; it continues in the checkRealNameAuthResult
            // observer below.
            commonVM.checkRealNameAuth();
        });
        commonVM.checkRealNameAuthResult.observe(this, result -> {
            if (result.success && result.data.isVerified()) {
                // The fields are read again when the answer comes, so edits made while the check
                // ran are what gets confirmed.
                confirm(userVM, amountView.getText().toString().trim(), cardView.getText().toString().trim());
            } else {
                // Tells an answer of "not verified", shown as the real-name notice, apart from a
                // failed request, shown with its message.
                ToastUtils.show(result.success ? getString(R.string.user_withdraw_real_name) : result.msg);
            }
        });
        commonVM.walletCurrentAmount();
    }

    private void confirm(UserVM userVM, String amount, String cardNo) {
        // The last four digits for the dialog: "123456" gives "3456", and "12" stays "12" because
        // the start index is clamped to 0.
        String tail = cardNo.substring(Math.max(0, cardNo.length() - 4));
        new CommonTipDialog(this, getString(R.string.user_withdraw_confirm, amount, bankName, tail), (dialog, confirm) -> {
            // Only a confirm sends the withdrawal; any other answer sends nothing.
            if (confirm) {
                dialog.dismiss();
                userVM.withdraw(amount, bankName, cardNo);
            }
        }).show();
    }
}
