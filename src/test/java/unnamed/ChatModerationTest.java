/*
 * Tests chat moderation in a live room against the local API server and the NIM chat-room library.
 * signIn sets the current user and builds a ChatMuteController for the room; cardOf taps a message
 * from another user to open their action card, and act presses a card button and then the buttons
 * of each dialog that follows. A second NIM client joins as the target so mutes and kicks can be
 * seen from its side, and the last test drives the room activity's own chat list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvarel.app.base.baselib.data.UserInfo;
import com.galvarel.app.base.baselib.data.live.ChatMsgBody;
import com.galvarel.app.base.launcher.entity.LiveRoomParams;
import com.galvarel.app.live.R;
import com.galvarel.app.live.ui.activity.LiveVideoNewActivity;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The chat's moderation in room 501 (anchor 9001; 7001 and 7004 super admins): who may open
 * whose card with which actions, and what the actions do to the user's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatModerationTest {

    private ApiServer server;
    /**
     * Collects every mute state the controllers report, in order, across all signIns of one test;
     * the last entry is the newest.
     */
    private final List<Boolean> muteStates = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(new File("stubs/apiserver/data.json"));
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the user keeps this test's identity from carrying into the next one.
        UserManager.setUserInfo(null);
    }

    /** The room's moderation as the signed-in user sees it, once their role is loaded. */
    private ChatMuteController signIn(String userId) throws Exception {
        UserManager.setUserInfo(GsonUtils.fromJson("{\"uid\":\"" + userId + "\"}", UserInfo.class));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Room id and chat room id are both 501 with 9001 as the anchor; the FragmentActivity
        // hosts the dialogs the controller opens.
        ChatMuteController controller = new ChatMuteController(activity, activity, new LiveRoomParams("501", "501", "9001"),
                new ChatEventListener() {
                    @Override
                    public void onMuteStateChanged(boolean muted) {
                        muteStates.add(muted);
                    }

                    @Override
                    public void onMessagesDeleted(List<String> msgUids) {
                    }
                });
        // refreshCurrentUser fetches the role; idling lets the reply arrive before any card is
        // requested.
        controller.refreshCurrentUser();
        LiveRoomTest.idle();
        return controller;
    }

    /** The card a tap on the user's message opens, null when none opens. */
    private static Dialog cardOf(ChatMuteController controller, String userId) throws Exception {
        // A card counts only if a new dialog appeared and it is a UserActionDialog, so one left
        // from an earlier tap is not taken for this one.
        Dialog before = ShadowDialog.getLatestDialog();
        controller.onMessageClicked(new ChatMsgBody(null, "501", userId, null, null, 0, "hi", null, null, null, 0, null, null, 0, null, null));
        LiveRoomTest.idle();
        Dialog card = ShadowDialog.getLatestDialog();
        return card != before && card instanceof UserActionDialog ? card : null;
    }

    private static boolean shown(Dialog card, int id) {
        return card.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the card's button, then the button with the given text of each dialog it leads to. */
    private static void act(Dialog card, int id, String... then) throws Exception {
        card.findViewById(id).performClick();
        // Each text is searched in whichever dialog is newest at that moment, so the texts must
        // follow the order in which the dialogs open.
        for (String text : then) {
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        }
        LiveRoomTest.idle();
    }

    private static boolean click(View view, String text) {
        // contentEquals accepts any CharSequence, styled text included; the search is depth-first
        // and clicks only the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rolesDecideWhoseCardOpensWithWhichActions() throws Exception {
        ChatMuteController superAdmin = signIn("7001");
        // Super admins get no card on each other, while 7002's card shows both side buttons and
        // the room-admin button.
        assertNull(cardOf(superAdmin, "7004"));
        Dialog card = cardOf(superAdmin, "7002");
        assertTrue(shown(card, R.id.bt_left) && shown(card, R.id.bt_right) && shown(card, R.id.bt_room_admin));
        act(card, R.id.bt_room_admin);
        assertEquals("已设为房管", ShadowToast.getTextOfLatestToast());

        ChatMuteController roomAdmin = signIn("7002");
        assertNull(cardOf(roomAdmin, "9001"));
        card = cardOf(roomAdmin, "7003");
        // A room admin cannot open the anchor's card, and on an ordinary user's card sees kick but
        // neither the room-admin nor the left button.
        assertTrue(!shown(card, R.id.bt_room_admin) && !shown(card, R.id.bt_left) && shown(card, R.id.bt_kick));

        ChatMuteController anchor = signIn("9001");
        card = cardOf(anchor, "7002");
        // For the anchor, the room-admin button on 7002's card shows the cancel label and the
        // right button is hidden.
        assertEquals("取消房管", ((TextView) card.findViewById(R.id.bt_room_admin)).getText().toString());
        assertTrue(!shown(card, R.id.bt_right));

        // An ordinary user opens no card at all.
        assertNull(cardOf(signIn("7003"), "7002"));
    }

    @Test
    public void muteBanAndKickReachTheUsersChat() throws Exception {
        // A second client signs in as u7003 and enters room 501, so the effects on 7003 can be
        // checked from that user's side.
        NimCloud.registerAccount("u7003", "t7003");
        NimCloud.Client target = NimCloud.newClient();
        target.getService(AuthService.class).login(new LoginInfo("u7003", "t7003"));
        target.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData("501"), 1);

        ChatMuteController admin = signIn("7001");
        // Mute asks for two confirmations, hence two confirm texts; afterwards the target's send
        // fails with CODE_MUTED.
        act(cardOf(admin, "7003"), R.id.bt_mute, "确定", "确定");
        assertEquals("禁言成功", ShadowToast.getTextOfLatestToast());
        List<Integer> sendFailures = new ArrayList<>();
        target.getService(ChatRoomService.class).sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage("501", "?"), false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                    }

                    @Override
                    public void onFailed(int code) {
                        sendFailures.add(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        LiveRoomTest.idle();
        assertEquals(NimCloud.CODE_MUTED, (int) sendFailures.get(0));

        // The right button takes one confirmation; after it both the mute and right buttons show
        // their undo labels.
        act(cardOf(admin, "7003"), R.id.bt_right, "确定");
        Dialog card = cardOf(admin, "7003");
        assertEquals("解除禁言", ((TextView) card.findViewById(R.id.bt_mute)).getText().toString());
        assertEquals("解禁IP", ((TextView) card.findViewById(R.id.bt_right)).getText().toString());

        // The kick puts 7003 on the room's blacklist, and the admin then gets no card for them.
        act(card, R.id.bt_kick, "确定");
        assertEquals(NimCloud.CODE_IN_BLACKLIST, target.getService(ChatRoomService.class).getEnterErrorCode("501"));
        assertNull(cardOf(admin, "7003"));

        // Signing in as 7003 makes the controller report the muted state to its listener.
        signIn("7003");
        assertEquals(Boolean.TRUE, muteStates.get(muteStates.size() - 1));
    }

    @Test
    public void deletedMessagesStayDeletedWhenTheRoomOpensAgain() throws Exception {
        NimCloud.registerAccount("u7002", "t7002");
        NimCloud.Client sender = NimCloud.newClient();
        sender.getService(AuthService.class).login(new LoginInfo("u7002", "t7002"));
        sender.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData("501"), 1);
        UserManager.setUserInfo(GsonUtils.fromJson("{\"uid\":\"7001\"}", UserInfo.class));
        // The room activity is open as 7001 before 7002 sends the three messages, so they arrive
        // in its chat list.
        ActivityController<LiveVideoNewActivity> room = Robolectric.buildActivity(LiveVideoNewActivity.class,
                new Intent().putExtra("roomId", "501")).setup();
        LiveRoomTest.idle();
        for (String text : new String[]{"一", "二", "三"}) {
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("501", text);
            // The userId extension ties each message to user 7002.
            message.setRemoteExtension(Collections.singletonMap("userId", "7002"));
            sender.getService(ChatRoomService.class).sendMessage(message, false);
        }
        LiveRoomTest.idle();

        RecyclerView list = room.get().findViewById(R.id.rv_live_chat);
        // The child index matches the position in shown, which holds while every message is on
        // screen; the long press opens the menu with the delete options.
        list.getChildAt(shown(list).indexOf("二")).performLongClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除本条");
        LiveRoomTest.idle();
        assertEquals(Arrays.asList("一", "三"), shown(list));
        list.getChildAt(0).performLongClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除全部");
        LiveRoomTest.idle();
        // Deleting all empties the adapter, not just the visible rows.
        assertEquals(0, list.getAdapter().getItemCount());

        // The rebuilt activity loads the room again, and the deleted messages must not come back.
        room.pause().stop().destroy();
        room = Robolectric.buildActivity(LiveVideoNewActivity.class, new Intent().putExtra("roomId", "501")).setup();
        LiveRoomTest.idle();
        assertEquals(0, ((RecyclerView) room.get().findViewById(R.id.rv_live_chat)).getAdapter().getItemCount());
    }

    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = ((TextView) list.getChildAt(i).findViewById(R.id.tv_chat_msg)).getText().toString();
            // Each row has a prefix before the full-width colon; when the colon is absent indexOf
            // gives -1 and the whole text is kept.
            texts.add(text.substring(text.indexOf('：') + 1));
        }
        return texts;
    }
}
