package com.galvarel.app.base.common.data.bean;

/**
 * The signed-in user's wallet amount, as the points balance reads it.
 */
public class IntegralBalance {
    private String amount;

    @Override
    public String toString() {
        return "IntegralBalance{amount=" + amount + "}";
    }
}
