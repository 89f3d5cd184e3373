/*
 * Stand-in for NetEase NIM's login service (not served): logs a client in to the in-process
 * NimCloud with an account and token that the app's server registered there.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;

public class AuthService {
    private final NimCloud.Client client;

    public AuthService(NimCloud.Client client) {
        this.client = client;
    }

    /**
     * Checks the token against the in-process registry, not NetEase's servers; a mismatch or
     * unknown account answers CODE_WRONG_TOKEN.
     */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        String token = NimCloud.registeredToken(info.getAccount());
        if (token == null || !token.equals(info.getToken())) {
            return NimCloud.answer(null, NimCloud.CODE_WRONG_TOKEN);
        }
        client.account = info.getAccount();
        setStatus(StatusCode.LOGINED);
        return NimCloud.answer(info, 0);
    }

    public void logout() {
        ChatRoomService rooms = new ChatRoomService(client);
        for (String roomId : NimCloud.roomsOf(client)) {
            rooms.exitChatRoom(roomId);
        }
        client.account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    private void setStatus(StatusCode status) {
        client.status = status;
        for (Observer<StatusCode> observer : client.statusObservers) {
            NimCloud.post(() -> observer.onEvent(status));
        }
    }
}
