/*
 * Stand-in for NetEase NIM's login status observers (not served).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {
    private final NimCloud.Client client;

    public AuthServiceObserver(NimCloud.Client client) {
        this.client = client;
    }

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimCloud.setObserved(client.statusObservers, observer, register);
    }
}
