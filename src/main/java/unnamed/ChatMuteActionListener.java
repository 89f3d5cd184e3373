/*
 * Routes the choices made in UserActionDialog into ChatMuteController, and every handler ignores a
 * null user. The room-admin toggle goes straight to the view model with the room's chat id and
 * room id. Mute, kick-out, IP and device actions go through the controller's confirm dialogs, so
 * nothing is sent until the user confirms.
 */
package unnamed;

import com.galvarel.app.base.baselib.data.live.ChatUserInfo;

class ChatMuteActionListener implements UserActionDialog.UserActionListener {

    /**
     * Reads the controller's package-private viewModel and roomParams directly.
     */
    final ChatMuteController controller;

    ChatMuteActionListener(ChatMuteController controller) {
        this.controller = controller;
    }

    @Override
    public void onRoomAdminToggle(ChatUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.isRoomAdmin()) {
            this.controller.viewModel.unSetRoomAdmin(
                    this.controller.roomParams.getChatId(),
                    this.controller.roomParams.getRoomId(),
                    userInfo.getUserId());
        } else {
            this.controller.viewModel.setRoomAdmin(
                    this.controller.roomParams.getChatId(),
                    this.controller.roomParams.getRoomId(),
                    userInfo.getUserId());
        }
    }

    @Override
    public void onMuteToggle(ChatUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // A muted user gets the unmute confirmation; otherwise the duration picker opens, and it
        // leads to a timed or a permanent mute.
        if (userInfo.isMute()) {
            this.controller.confirmUnmuteUser(userInfo);
        } else {
            this.controller.showMuteDurationPicker(userInfo);
        }
    }

    @Override
    public void onKickOut(ChatUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        this.controller.confirmKickOut(userInfo);
    }

    @Override
    public void onIpBanToggle(ChatUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // The action codes must match the switch in showDeviceIpAction: 3 unbans the IP, 4 bans
        // it, 1 unbans the device, 2 bans it.
        if (userInfo.isBanIP()) {
            this.controller.showDeviceIpAction(
                    userInfo, 3, "是否确定解禁" + userInfo.getNickname() + "IP？");
        } else {
            this.controller.showDeviceIpAction(
                    userInfo, 4, "是否确定禁止" + userInfo.getNickname() + "IP？");
        }
    }

    @Override
    public void onDeviceBanToggle(ChatUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.isBanDevice()) {
            this.controller.showDeviceIpAction(
                    userInfo, 1, "是否确定解禁" + userInfo.getNickname() + "设备？");
        } else {
            this.controller.showDeviceIpAction(
                    userInfo, 2, "是否确定禁止" + userInfo.getNickname() + "设备？");
        }
    }
}
