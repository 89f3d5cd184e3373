package com.galvarel.app.base.common.data.bean;

/**
 * The signed-in user's wallet: the current amount.
 */
public class WalletInfo {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
