/*
 * Sets up the chat list, the send button and the risk-check observer, and shows stored messages.
 * It then fetches a chat account, saves it and logs in with it. Only after login does it register
 * the message and room-status observers and join the chat room. Arriving and sent messages both
 * pass through onChatMsg, which appends them, scrolls to the end and forwards them to the
 * activity. ChatMuteController and RyMessageManager both take this fragment as a listener; mute
 * changes and deletions arrive through onMuteStateChanged and onMessagesDeleted. The fields muted
 * and kicked together decide whether the input is enabled. onDestroyView unregisters the message
 * observer, leaves the chat room and releases RyMessageManager.
 */
package com.galvarel.app.live.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.baselib.data.live.ChatMsgBody;
import com.galvarel.app.base.common.vm.CommonVM;
import com.galvarel.app.base.launcher.entity.LiveRoomParams;
import com.galvarel.app.live.R;
import com.galvarel.app.live.liveroom.vm.LiveChatMuteVM;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionTarget;
import unnamed.AppUtils;
import unnamed.CacheUtil;
import unnamed.ChatEventListener;
import unnamed.ChatHelper;
import unnamed.ChatMsgCallback;
import unnamed.ChatMuteController;
import unnamed.ChatRoomManager;
import unnamed.ConfirmDialog;
import unnamed.JoinRoomCallback;
import unnamed.LoginCallback;
import unnamed.NimChatClient;
import unnamed.ParamUtil;
import unnamed.RyMessageManager;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * A live room's chat (argument "params": the room's LiveRoomParams): logs in to the chat service,
 * enters the room's chat room, shows its stored and arriving messages and sends the user's. A tap
 * on a message opens its sender's card for the room's moderators; a long press offers them to
 * delete it, and others to block its sender. Each message also goes to the hosting screen when it
 * takes them (ChatMsgCallback). While the server's chat settings ask for it (riskFlag "1"),
 * a message passes the server's risk check before it is sent.
 */
public class LiveChatFragment extends Fragment implements ChatEventListener, ChatMsgCallback {

    /** The chat service refuses to send for a member muted in the room. */
    private static final int CODE_MUTED = 13004;
    /** The chat service keeps a member kicked out of the room from entering it. */
    private static final int CODE_IN_BLACKLIST = 13003;

    /**
     * Read from the "params" argument; every chat call uses its chat id, so the fragment must be
     * created with that argument set.
     */
    private LiveRoomParams params;
    private ChatHelper chatHelper;
    private NimChatClient client;
    private ChatMuteController controller;
    private LiveChatMuteVM viewModel;
    private CommonVM commonVM;
    private ChatAdapter adapter;
    private RecyclerView list;
    private TextView status;
    private EditText input;
    /**
     * Null until enterRoom runs, which is why onDestroyView checks it: the view can be destroyed
     * before login finishes.
     */
    private Observer<List<ChatRoomMessage>> messageObserver;
    private boolean muted;
    /**
     * Set only by onOutOfRoom. Once it is true, send returns early and onMuteStateChanged keeps
     * the input disabled, and nothing here sets it back.
     */
    private boolean kicked;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        params = (LiveRoomParams) requireArguments().getSerializable("params");
        chatHelper = new ChatHelper(requireContext());
        client = ChatHelper.getClient(requireContext());
        status = view.findViewById(R.id.tv_live_chat_status);
        input = view.findViewById(R.id.et_live_chat_input);
        list = view.findViewById(R.id.rv_live_chat);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChatAdapter();
        // controller is assigned two lines later; the lambda reads the field at tap time, by which
        // point it is set.
        adapter.setOnItemClickListener((a, v, position) -> controller.onMessageClicked(adapter.getData().get(position)));
        list.setAdapter(adapter);
        controller = new ChatMuteController(requireActivity(), getViewLifecycleOwner(), params, this);
        viewModel = AppUtils.getViewModel(requireActivity(), LiveChatMuteVM.class);
        view.findViewById(R.id.tv_live_chat_send).setOnClickListener(v -> send());
        commonVM = new ViewModelProvider(this).get(CommonVM.class);
        // Observed with the view's lifecycle, so results arriving after onDestroyView are dropped.
        // On success the text sent is result.data from the check, not the current text of the
        // input field.
        commonVM.chatRiskResult.observe(getViewLifecycleOwner(), result -> {
            if (result.success) {
                send(result.data);
            } else {
                ToastUtils.show(result.msg);
            }
        });
        // Stored messages go before any already shown: stored [a, b] with live [c] becomes [a, b,
        // c].
        chatHelper.loadMessages(params.getChatId(), messages -> {
            List<ChatMsgBody> shown = new ArrayList<>(messages);
            shown.addAll(adapter.getData());
            adapter.setNewData(shown);
            scrollToEnd();
        });
        join();
    }

    private void join() {
        status.setText(R.string.live_chat_joining);
        chatHelper.getChatAccount(new ActionTarget<ChatHelper.ChatAccount>() {
            @Override
            public void onSuccess(ChatHelper.ChatAccount account) {
                // Saved before the login attempt, so it stays saved even if login fails.
                client.saveLoginInfo(account.getAccid(), account.getToken());
                client.login(account.getAccid(), account.getToken(), new LoginCallback() {
                    @Override
                    public void onSuccess(String account, String token) {
                        enterRoom();
                    }

                    @Override
                    public void onFailed(int code) {
                        showStatus(R.string.live_chat_failed);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                showStatus(R.string.live_chat_failed);
            }
        });
    }

    private void enterRoom() {
        // Login answers asynchronously; if the fragment was removed in the meantime, no observers
        // are registered and the room is not joined.
        if (!isAdded()) {
            return;
        }
        String chatId = params.getChatId();
        // Kept so that onDestroyView can unregister this same observer.
        messageObserver = chatHelper.observeMessages(chatId, this);
        // Status changes feed onOutOfRoom, which ignores code 0.
        client.observeChatRoomStatus(chatId, this::onOutOfRoom);
        client.joinChatRoom(chatId, new JoinRoomCallback() {
            @Override
            public void onSuccess() {
                // Recorded in ChatRoomManager only on a successful join; onOutOfRoom and
                // onDestroyView remove it again.
                ChatRoomManager.getInstance().addRoom(chatId, null);
                showStatus(R.string.live_chat_joined);
                if (isAdded()) {
                    // Applies a mute state that may have arrived before the join finished.
                    input.setEnabled(!muted);
                    controller.refreshIfVisible(true);
                }
            }

            @Override
            public void onFailed(int code) {
                // A failed join takes the same path as being pushed out of the room; code 13003
                // also marks the user as kicked.
                onOutOfRoom(code);
            }
        });
        RyMessageManager.getInstance().registerListener(this);
        // The live room is entered by its numeric id, parsed from the params' string room id.
        RyMessageManager.getInstance().enterRoom(ParamUtil.parseLong(params.getRoomId()), requireContext());
    }

    private void showStatus(int text) {
        if (isAdded()) {
            status.setText(text);
        }
    }

    /**
     * The user is out of the room's chat, kicked out or failed; code 0 means they are not.
     */
    private void onOutOfRoom(int code) {
        // A null view means the fragment's views are gone, so none of them is touched.
        if (code == 0 || getView() == null) {
            return;
        }
        kicked = code == CODE_IN_BLACKLIST;
        input.setEnabled(false);
        status.setText(kicked ? R.string.live_chat_kicked : R.string.live_chat_failed);
        ChatRoomManager.getInstance().removeRoom(params.getChatId());
    }

    private void send() {
        // The text is trimmed, so input made only of spaces sends nothing.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text) || kicked) {
            return;
        }
        // With riskFlag "1", the text goes to the server check and is sent later from the
        // chatRiskResult observer; the kicked test above applies only at this first step.
        if ("1".equals(CacheUtil.getString("riskFlag"))) {
            commonVM.getRisk(text);
        } else {
            send(text);
        }
    }

    private void send(String text) {
        chatHelper.sendMessage(params.getChatId(), text, new ActionTarget<ChatMsgBody>() {
            @Override
            public void onSuccess(ChatMsgBody message) {
                // The input is cleared only on success. The sent message is shown through
                // onChatMsg, so the activity is told of it just as it is of other users' messages.
                input.setText("");
                onChatMsg(message);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 13004 means the room has muted this user, so the controller is asked to
                // refresh the current user's state.
                if (code == CODE_MUTED) {
                    ToastUtils.show(R.string.live_chat_muted);
                    controller.refreshCurrentUser();
                } else {
                    ToastUtils.show(R.string.live_chat_failed);
                }
            }
        });
    }

    @Override
    public void onChatMsg(ChatMsgBody message) {
        // Messages can still arrive from chat observers after the view is destroyed; they are
        // dropped then.
        if (getView() == null) {
            return;
        }
        adapter.addData(message);
        scrollToEnd();
        // Forwarded only when the hosting activity implements ChatMsgCallback.
        if (getActivity() instanceof ChatMsgCallback) {
            ((ChatMsgCallback) getActivity()).onChatMsg(message);
        }
    }

    private void scrollToEnd() {
        // Skipped on an empty list, where the last position would be -1.
        if (adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onMuteStateChanged(boolean muted) {
        this.muted = muted;
        // For example, muted false with kicked true still leaves the input disabled.
        input.setEnabled(!muted && !kicked);
        input.setHint(muted ? R.string.live_chat_muted : R.string.live_chat_hint);
    }

    @Override
    public void onMessagesDeleted(List<String> msgUids) {
        // Splits the shown messages by uid, keeping their order; the deleted ones also go to
        // chatHelper.delete before the list is replaced with the kept ones.
        List<ChatMsgBody> kept = new ArrayList<>();
        List<ChatMsgBody> deleted = new ArrayList<>();
        for (ChatMsgBody message : adapter.getData()) {
            (msgUids.contains(message.getMsgUid()) ? deleted : kept).add(message);
        }
        chatHelper.delete(deleted);
        adapter.setNewData(kept);
    }

    /**
     * The room's super admins and anchor may delete the message; anyone may block another sender.
     */
    private boolean onMessageLongClicked(ChatMsgBody message) {
        // Super admins and the anchor get the delete dialog for any message, their own included;
        // the block branch is reached only by other users.
        if (viewModel.isSuperAdmin() || viewModel.isAnchor()) {
            controller.showDeleteMessageDialog(message, adapter.getData());
        } else if (message.getUserId() != null && !message.getUserId().equals(UserManager.getUserId())) {
            // Reached only for a message whose sender is someone other than the current user. A
            // message with no user id, or the user's own message, does nothing here, yet the long
            // press still counts as handled.
            ConfirmDialog dialog = new ConfirmDialog(requireActivity(), getString(R.string.live_chat_block, senderName(message)));
            dialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    chatHelper.block(params.getChatId(), message.getUserId());
                    List<ChatMsgBody> kept = new ArrayList<>(adapter.getData());
                    // Removes every shown message from that sender, not just the one that was
                    // pressed.
                    kept.removeIf(shown -> message.getUserId().equals(shown.getUserId()));
                    adapter.setNewData(kept);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    private String senderName(ChatMsgBody message) {
        // A null or empty nickname shows the guest string instead.
        return TextUtils.isEmpty(message.getNickName()) ? getString(R.string.live_chat_guest) : message.getNickName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (messageObserver != null) {
            chatHelper.observeMessages(messageObserver, false);
        }
        // Runs even if the room was never joined, for example after a failed login.
        client.leaveChatRoom(params.getChatId(), null);
        ChatRoomManager.getInstance().removeRoom(params.getChatId());
        RyMessageManager.getInstance().release();
        controller.dismissDialogs();
    }

    private class ChatAdapter extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {

        ChatAdapter() {
            super(R.layout.live_item_chat_msg, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ChatMsgBody item) {
            // Sender and content are joined by a full-width colon, for example "Lee：hello".
            helper.<TextView>getView(R.id.tv_chat_msg).setText(senderName(item) + "：" + item.getContent());
            // Set on every bind, because a recycled row must act on the item it now shows.
            helper.itemView.setOnLongClickListener(v -> onMessageLongClicked(item));
        }
    }
}
