/*
 * Drives chat moderation in a live room for the current user. The constructor registers observers
 * on LiveChatMuteVM streams, and results come back through them: target-user info opens
 * UserActionDialog, action and delete results show toasts or reach the ChatEventListener, and the
 * user's own mute state is pushed to that listener. Role checks need viewModel.hasRole(); until
 * roles are loaded, onMessageClicked and showDeleteMessageDialog only request the current chat
 * user info and return, so the user must tap again. Each confirmed dialog choice becomes one view
 * model request using the room's chat id and room id. Because LiveData.observe must run on the
 * main thread, the controller has to be built there.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.base.baselib.data.live.ChatMsgBody;
import com.galvarel.app.base.baselib.data.live.ChatUserInfo;
import com.galvarel.app.base.launcher.entity.LiveRoomParams;
import com.galvarel.app.live.R;
import com.galvarel.app.live.liveroom.vm.LiveChatMuteVM;

import java.util.List;

public class ChatMuteController {

    /**
     * Hosts every dialog, and is finished after the account-locked flow opens the user info
     * screen.
     */
    private FragmentActivity activity;

    private LifecycleOwner lifecycleOwner;

    private ChatEventListener listener;

    /**
     * Package-private so ChatMuteActionListener can read the chat and room ids; the constructor
     * makes it non-null.
     */
    LiveRoomParams roomParams;

    LiveChatMuteVM viewModel;

    /**
     * Kept so that a second action dialog is not opened while one is showing, and so that
     * dismissDialogs can close it.
     */
    private UserActionDialog userInfoDialog;

    /**
     * Kept for the same showing check in showDeleteMessageDialog and for dismissDialogs.
     */
    private ConfirmDialog deleteDialog;

    /**
     * Last state set through setMuteState, read back by isMuted.
     */
    private boolean muted;

    public ChatMuteController(FragmentActivity activity,
                              LifecycleOwner lifecycleOwner,
                              LiveRoomParams roomParams,
                              ChatEventListener listener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;

        // A null argument becomes an empty LiveRoomParams, so later getChatId and getRoomId calls
        // cannot throw on a null object.
        if (roomParams == null) {
            roomParams = new LiveRoomParams();
        }
        this.roomParams = roomParams;

        viewModel = AppUtils.getViewModel(activity, LiveChatMuteVM.class);
        // Set before any observer or request, so the view model knows the room's anchor from the
        // start.
        viewModel.setAnchorUserId(roomParams.getAnchorUserId());

        this.listener = listener;

        initialize();
        // Runs last, after every field it reads has been assigned.
        observeViewModel();
    }

    private void initialize() {
        // Initialize any additional data if needed
    }

    private void observeViewModel() {
        // Observing various data streams from the ViewModel
        viewModel.muteUserData.observe(lifecycleOwner, new Observer<ChatUserInfo>() {
            @Override
            public void onChanged(ChatUserInfo it) {
                if (it != null) {
                    // Any of the three mute flags counts as muted. A permanent mute also opens the
                    // locked dialog, whose confirm finishes the activity.
                    setMuteState(it.isMute() || it.isMuteForever() || it.isMuteGlobal());
                    if (it.isMuteForever()) {
                        showAccountLockedDialog();  // Show locked dialog for permanent mute
                    }
                }
            }
        });

        viewModel.actionData.observe(lifecycleOwner, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                // On success the result's data string is the toast text; otherwise the error
                // message is shown.
                if (result.isSuccessed()) {
                    ToastUtils.show(result.getData());
                } else {
                    ToastUtils.show(result.getErrorMsg());
                }
            }
        });

        viewModel.deleteData.observe(lifecycleOwner, new Observer<LiveDataResult<List<String>>>() {
            @Override
            public void onChanged(LiveDataResult<List<String>> result) {
                if (result.isSuccessed()) {
                    if (listener != null) {
                        // The returned list of strings is handed to the listener so the chat view
                        // can drop the deleted messages.
                        listener.onMessagesDeleted(result.getData());
                    }
                } else {
                    ToastUtils.show(result.getErrorMsg());
                }
            }
        });
        // Fires after onMessageClicked calls getTargetUserInfo, and leads to the action dialog.
        viewModel.targetUserData.observe(this.lifecycleOwner, result -> this.onTargetUserLoaded(result));
    }

    private void onTargetUserLoaded(LiveDataResult<ChatUserInfo> result) {
        // A failed lookup is dropped with no message to the user.
        if (!result.isSuccessed())
            return;
        ChatUserInfo data = result.getData();
        if (!this.canManageUser(data)) {
            return;
        }
        // Stops a repeated tap from stacking a second action dialog on the visible one.
        if (this.userInfoDialog != null && this.userInfoDialog.isShowing()) {
            return;
        }
        // Priority is super admin, then anchor; a room admin who is neither gets TYPE_DEFAULT.
        int userActionDialogType = UserActionDialog.TYPE_DEFAULT;
        if (this.viewModel.isSuperAdmin()) {
            userActionDialogType = UserActionDialog.TYPE_SUPER_ADMIN;
        }else if (this.viewModel.isAnchor()) {
            userActionDialogType = UserActionDialog.TYPE_ANCHOR;
        }

        // A new dialog and listener are built for each target, so the listener always acts on this
        // target's data.
        this.userInfoDialog = new UserActionDialog(this.activity, data,userActionDialogType);
        this.userInfoDialog.setOnActionListener(new ChatMuteActionListener(this));
        this.userInfoDialog.show();
    }

    /**
     * Decides whether the current user may act on the target. A locked, globally muted or
     * kicked-out target is refused for everyone, and so is a target who is a super admin. A super
     * admin or an anchor may manage anyone else. A room admin may manage only a target who is
     * neither the anchor nor a room admin. For example, a room admin tapping another room admin
     * gets false, while an anchor tapping that same admin gets true.
     */
    private boolean canManageUser(ChatUserInfo userInfo) {
        if (userInfo == null) {
            return false;
        }
        if (userInfo.isMuteForever()) { // 禁止登录直接不管理用户
            return false;
        }
        if (userInfo.isMuteGlobal()) {
            return false;
        }
        if (userInfo.isKickOut()) {
            return false;
        }
        if (this.viewModel.isSuperAdmin() || this.viewModel.isRoomAdmin() || this.viewModel.isAnchor()) {
            if (this.viewModel.isSuperAdmin() && !userInfo.isSuperAdmin()) {
                return true;
            }
            if (this.viewModel.isAnchor() && !userInfo.isSuperAdmin()) {
                return true;
            }
            // isAnchor(userId) checks whether the target is this room's anchor, using the id given
            // through setAnchorUserId.
            if (this.viewModel.isRoomAdmin() && !userInfo.isSuperAdmin() && !this.viewModel.isAnchor(userInfo.getUserId()) && !userInfo.isRoomAdmin()) {
                return true;
            }
        }
        return false;
    }


    // Dialog for device or IP actions
    final void showDeviceIpAction(final ChatUserInfo userInfo, int action, String title) {
        // On confirm, the dialog stays open until the request's callback reports true. A false
        // result leaves it showing so the user can retry or cancel, and an action code outside 1
        // to 4 sends nothing and leaves it open.
        final ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, title);
        ConfirmDialog.ConfirmListener confirmListener = new ConfirmDialog.ConfirmListener() {

            @Override
            public void onConfirm() {
                // 1 unbans the device, 2 bans it, 3 unbans the IP, 4 bans it; the same codes come
                // from ChatMuteActionListener.
                switch (action) {
                    case 1:
                        viewModel.sendUnBanDevice(roomParams.getChatId(),roomParams.getRoomId(), userInfo.getUserId(), new ResultCallback() {
                            @Override
                            public void onResult(boolean val) {
                                if (val) {
                                    confirmDialog.dismiss();
                                }
                            }
                        });
                        break;
                    case 2:
                        viewModel.sendBanDevice(roomParams.getChatId(), roomParams.getRoomId(), userInfo.getUserId(), new ResultCallback() {
                            @Override
                            public void onResult(boolean val) {
                                if (val) {
                                    confirmDialog.dismiss();
                                }
                            }
                        });
                        break;
                    case 3:
                        viewModel.sendUnBanIP(roomParams.getChatId(), roomParams.getRoomId(), userInfo.getUserId(), new ResultCallback() {
                            @Override
                            public void onResult(boolean val) {
                                if (val) {
                                    confirmDialog.dismiss();
                                }
                            }
                        });
                        break;
                    case 4:
                        viewModel.sendBanIP(roomParams.getChatId(), roomParams.getRoomId(), userInfo.getUserId(), new ResultCallback() {
                            @Override
                            public void onResult(boolean val) {
                                if (val) {
                                    confirmDialog.dismiss();
                                }
                            }
                        });
                        break;
                }
            }

            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        };
        confirmDialog.setListener(confirmListener);
        confirmDialog.show();
    }

    // Pick the mute duration; Integer.MAX_VALUE means a permanent mute
    final void showMuteDurationPicker(final ChatUserInfo userInfo) {
        final WheelPickerDialog pickerDialog = new WheelPickerDialog<>(this.activity);
        pickerDialog.setContentHeight((int) AppUtils.getDimension(R.dimen.dp_217));
        pickerDialog.setItemHeight((int) AppUtils.getDimension(R.dimen.dp_20));
        pickerDialog.setTextSize(AppUtils.getDimension(R.dimen.sp_17));
        pickerDialog.show();
        pickerDialog.setItems(viewModel.getWheelItems());
        pickerDialog.setTitle("请选择禁言时间");
        pickerDialog.setNegativeButton(SpanUtils.colorText("取消", Color.parseColor("#a5a5a5")), new WheelPickerDialog.OnButtonClickListener<WheelItem>() {
            @Override
            public boolean onClick(View view, WheelItem item) {
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                }
                return false;
            }
        });
        pickerDialog.setPositiveButton(SpanUtils.colorText("确定", Color.parseColor("#cb9a66")), new WheelPickerDialog.OnButtonClickListener<WheelItem>() {
            @Override
            public boolean onClick(View view, WheelItem item) {
                // The picker closes before the confirm dialog opens. A wheel value of
                // Integer.MAX_VALUE goes to the permanent path; any other value is a timed mute of
                // that length.
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                }
                if (item.getValue() == Integer.MAX_VALUE) {
                    confirmMuteForever(userInfo);
                } else {
                    confirmMuteUser(userInfo, item.getValue());
                }
                return false;
            }
        });
    }

    // Confirm mute user
    final void confirmMuteUser(final ChatUserInfo userInfo, final int duration) {
        // duration is the chosen wheel value, sent as a decimal string (30 becomes "30"). A null
        // nickname appears as "null" in the prompt.
        String nickname = userInfo.getNickname();
        final String userId = userInfo.getUserId();
        final ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, "是否确定禁止" + nickname + "发言?");
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                // Unlike showDeviceIpAction, no callback is passed, so the dialog closes before
                // the request whatever its outcome.
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }

                viewModel.sendMuteUser(roomParams.getChatId(),
                        roomParams.getRoomId(),
                        userId,
                        "" + duration);
            }


        });
        confirmDialog.show();
    }

    // Confirm mute forever action
    private void confirmMuteForever(final ChatUserInfo userInfo) {
        String nickname = userInfo.getNickname();
        final String userId = userInfo.getUserId();
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity, "是否确定永久禁止" + nickname + "发言?");
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                // The permanent block sends only the user id, with no chat id or room id.
                viewModel.sendBlockUser(userId);
            }
        });
        confirmDialog.show();
    }

    // Confirm unmute user
    final void confirmUnmuteUser(final ChatUserInfo userInfo) {
        String nickname = userInfo.getNickname();
        final String userId = userInfo.getUserId();
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity, "是否确定解除" + nickname + "禁言?");
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                viewModel.sendUnmuteUser(roomParams.getChatId(), roomParams.getRoomId(), userId);
            }
        });
        confirmDialog.show();
    }

    // Confirm kick-out action
    final void confirmKickOut(final ChatUserInfo userInfo) {
        final String nickname = userInfo.getNickname();
        final String userId = userInfo.getUserId();
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity, "您确定将" + nickname + "踢出房间吗？");
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                // Kick-out also sends the target's nickname along with the ids.
                viewModel.sendKickOutRoom(roomParams.getChatId(), roomParams.getRoomId(), nickname, userId);
            }
        });
        confirmDialog.show();
    }


    private void showAccountLockedDialog() {
        // Shown for a permanent mute of the current user or through onAccountLocked; confirming
        // runs navigateToUserInfo.
        LockedDialog dialog = new LockedDialog(this.activity, "该账号已被锁定");
        dialog.setOnConfirm(() -> {
            this.navigateToUserInfo(dialog);
        });
        dialog.show();
    }

    private void navigateToUserInfo(LockedDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Looks up the user-info provider by its ARouter path and casts it. It is initialised with
        // the activity and lifecycle owner before show(), and only then is the activity finished.
        UserInfoApi instance = (UserInfoApi) ARouter.getInstance()
                .build("/USER/info_http_api_provider")
                .navigation();
        instance.init(this.activity);
        instance.setLifecycleOwner(this.lifecycleOwner);
        instance.show();
        if (this.activity != null) {
            this.activity.finish();
        }
    }

    // Setting the mute state
    public void setMuteState(boolean state) {
        // Notifies the listener on every call, even when the state does not change.
        muted = state;
        if (listener != null) {
            listener.onMuteStateChanged(muted);
        }
    }

    public void showDeleteMessageDialog(final ChatMsgBody msgBody,final List<ChatMsgBody> msgs) {
        // Does nothing without a message, with an empty list or when the user is not logged in.
        if (msgBody == null || msgs == null || msgs.isEmpty() || !viewModel.isLogin()) {
            return;
        }

        final String userId = msgBody.getUserId();
        final String msgUid = msgBody.getMsgUid();
        // The creation time is turned into a decimal string by concatenation for the delete
        // requests.
        final String sendTime = msgBody.getCreatTime() + "";

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // With roles unknown, this only fetches them; the user has to long-press again once they
        // arrive.
        if (!viewModel.hasRole()) {
            viewModel.getCurrentChatUserInfo(roomParams.getRoomId());
            return;
        }

        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }

        // Only a super admin or the anchor gets this dialog; for a room admin or anyone else the
        // call does nothing.
        if (this.viewModel.isSuperAdmin() || this.viewModel.isAnchor()) {
            deleteDialog = new ConfirmDialog(activity, "是否删除此用户发言？");
            deleteDialog.setDualAction(true);
            deleteDialog.setFirstButtonText("删除本条");
            deleteDialog.setSecondButtonText("删除全部");
            deleteDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void cancel() {
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                    if (viewModel != null) {
                        // With dual actions enabled, the cancel callback is a delete too: it
                        // removes just this message by its msgUid.
                        viewModel.deleteItem(userId, roomParams.getChatId(), msgUid, sendTime);
                    }
                }

                @Override
                public void onConfirm() {
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                    if (viewModel != null) {
                        // Deletes across the whole msgs list passed in, together with this
                        // message's send time.
                        viewModel.deleteBatch(userId, roomParams.getChatId(), msgs, sendTime);
                    }
                }
            });

            deleteDialog.show();
        }

    }

    public void onAccountLocked() {
        showAccountLockedDialog();
    }

    public void onMessageClicked(ChatMsgBody msgBody) {
        if (msgBody == null || !viewModel.isLogin()) {
            return;
        }

        String userId = msgBody.getUserId();
        // A user's own messages never open the action flow.
        if (TextUtils.isEmpty(userId) || userId.equals(viewModel.getUserId())) {
            return;
        }
        if (!viewModel.hasRole()) {
            viewModel.getCurrentChatUserInfo(roomParams.getRoomId());
            return;
        }
        // For a user without a moderator role a tap does nothing; for a moderator the fetched
        // target arrives in onTargetUserLoaded.
        if (this.viewModel.isSuperAdmin() || this.viewModel.isRoomAdmin() || this.viewModel.isAnchor()) {
            viewModel.getTargetUserInfo(userId, roomParams.getRoomId(), msgBody.getNobleLevel(), msgBody.getWealthImgUrl());
        }
    }

    // Refreshing methods
    public void refreshIfVisible(boolean visible) {
        // Re-reads the current user's chat info, roles included, only when becoming visible.
        if (visible) {
            viewModel.getCurrentChatUserInfo(roomParams.getRoomId());
        }
    }

    // Getter for mute state
    public boolean isMuted() {
        return muted;
    }

    // ResultCallback interface for actions
    public interface ResultCallback {
        /**
         * In showDeviceIpAction, true closes the confirm dialog and false leaves it open.
         */
        void onResult(boolean val);
    }

    // Dismiss dialogs
    public void dismissDialogs() {
        // Only the action dialog and the delete dialog are held in fields, so these are the two
        // this method can close.
        if (userInfoDialog != null && userInfoDialog.isShowing()) {
            userInfoDialog.dismiss();
        }
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    public void refreshCurrentUser() {
        // Same request as refreshIfVisible, without the visibility check.
        viewModel.getCurrentChatUserInfo(roomParams.getRoomId());
    }
}
