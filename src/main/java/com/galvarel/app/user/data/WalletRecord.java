package com.galvarel.app.user.data;

/**
 * One record of the wallet: a recharge or a withdrawal, its signed amount, its status and when it
 * was made.
 */
public class WalletRecord {
    private String title;
    private String amount;
    private String status;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
