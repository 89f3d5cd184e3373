/*
 * Stand-in for the Gism SDK's OAID callback (com.gism.sdk.callback), not served here.
 */
package com.gism.sdk.callback;

public interface onOaidGetCallback {
    void onGetOaid(String oaid);
}
