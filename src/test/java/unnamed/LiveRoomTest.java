/*
 * Drives the main screen's third tab and the live room activity under Robolectric. Before each
 * test, a local HTTP API server is started from a JSON data file and the domain config is pointed
 * at it, before any activity is built. The tests cover the anchor list and the intent that opens a
 * room, chat sent and received through a second NimCloud client, the bullet-comment overlay and
 * the line dialog, a kicked user being refused, the sensitive-word check, and the night-mode URL.
 * Network replies and chat callbacks are posted to the main looper, so every action is followed by
 * idle() before its result is asserted.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.galvarel.app.base.baselib.data.live.ChatMsgBody;
import com.galvarel.app.base.baselib.entity.ChatMsgBodyDao;
import com.galvarel.app.live.R;
import com.galvarel.app.live.ui.activity.LiveVideoNewActivity;
import com.galvarel.app.user.vm.UserVM;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;
import com.google.android.material.tabs.TabLayout;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live tab and a live room as a user meets them, against the API server's and the chat
 * service's stand-ins on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * Created in startServer before each test and stopped in stopServer after it.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Called before the server starts, so the session it prepares is in place before the
        // domain config is set.
        FollowManagerTest.newSession();
        server = ApiServer.start(new File("stubs/apiserver/data.json"));
        // Routes API requests to the local server. This must come after start(), because
        // server.url() is read from the running server.
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the user that roomKeepsOutAUserKickedOutOfIt signs in, so the login does not
        // carry into the next test.
        UserManager.setUserInfo(null);
    }

    /**
     * Gives background work about 800 ms to land. Each of the 40 rounds drains the main looper's
     * queued tasks and then sleeps 20 ms, so worker threads can post results for the next round to
     * run. A callback that arrives after the last round is missed, so every assertion after idle()
     * depends on the replies finishing within that window.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if no such view exists under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void liveTabListsAnchorsOnAirFirstAndOpensTheirRoom() throws Exception {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Index 2 is the third tab. Selecting it shows the live tab, whose banners and anchor rows
        // are filled in only after idle().
        tabs.getTabAt(2).select();
        idle();
        ViewGroup banners = main.findViewById(R.id.layout_live_banners);
        assertEquals(2, banners.getChildCount());
        RecyclerView anchors = main.findViewById(R.id.rv_live_anchors);
        // Three anchors are listed. The first row carries the expected anchor name, and the third
        // row shows the not-on-air status, which matches the on-air-first order the test name
        // describes.
        assertEquals(3, anchors.getAdapter().getItemCount());
        View first = anchors.getChildAt(0);
        assertEquals("篮球小周", text(first, R.id.tv_anchor_name));
        assertEquals("未开播", text(anchors.getChildAt(2), R.id.tv_anchor_status));

        // Clicking the first anchor must start LiveVideoNewActivity with that anchor's room id in
        // the roomId extra. The intent is read from the activity's shadow, not run.
        first.performClick();
        idle();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveVideoNewActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("502", room.getStringExtra("roomId"));
    }

    @Test
    public void roomChatReachesOtherClientsScrollsOverTheVideoAndSwitchesLines() throws Exception {
        // Another viewer is in the room's chat already.
        NimCloud.registerAccount("viewer-b", "token-b");
        // A separate client logs in and enters room 501. It is the receiver for what the activity
        // sends and the sender of what the activity must display.
        NimCloud.Client other = NimCloud.newClient();
        other.getService(AuthService.class).login(new LoginInfo("viewer-b", "token-b"));
        other.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData("501"), 1);
        List<ChatRoomMessage> otherGot = new ArrayList<>();
        // Each delivered batch of messages is appended to otherGot; the true argument registers
        // the observer.
        other.getService(ChatRoomServiceObserver.class).observeReceiveMessage((Observer<List<ChatRoomMessage>>) otherGot::addAll, true);

        LiveVideoNewActivity room = Robolectric.buildActivity(LiveVideoNewActivity.class,
                new Intent().putExtra("roomId", "501")).setup().get();
        idle();
        // The status label shows this text only after the activity's own chat login and room entry
        // have finished, which is why idle() runs first.
        assertEquals("已进入聊天室", text(room.getWindow().getDecorView(), R.id.tv_live_chat_status));

        EditText input = room.findViewById(R.id.et_live_chat_input);
        input.setText("主队加油");
        room.findViewById(R.id.tv_live_chat_send).performClick();
        idle();
        RecyclerView messages = room.findViewById(R.id.rv_live_chat);
        // The newest message is the last child of the list.
        assertEquals("游客：主队加油", text(messages.getChildAt(messages.getChildCount() - 1), R.id.tv_chat_msg));
        assertEquals("主队加油", otherGot.get(0).getContent());
        // The sent message must also be written to the local database, with the room id as its
        // session id. The last row stored for 501 must hold it.
        List<ChatMsgBody> stored = DatabaseSessionHolder.getInstance(room).getDaoSession().getChatMsgBodyDao().queryBuilder()
                .where(ChatMsgBodyDao.Properties.SessionId.eq("501")).list();
        assertEquals("主队加油", stored.get(stored.size() - 1).getContent());

        // A message from viewer-b must reach the activity's observer and appear as the new last
        // row.
        other.getService(ChatRoomService.class).sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage("501", "客队稳住"), false);
        idle();
        assertEquals("游客：客队稳住", text(messages.getChildAt(messages.getChildCount() - 1), R.id.tv_chat_msg));

        // Both messages enter over the video as bullet comments and scroll to the left.
        DanmakuView danmaku = (DanmakuView) ((ViewGroup) room.findViewById(R.id.fl_live_video)).getChildAt(1);
        // Advances the main looper's clock by 1.5 s so the overlay can start showing both comments
        // before the first draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The draw target is an off-screen bitmap the size of the overlay view; the set of visible
        // comments is read after each draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(danmaku.getWidth(), danmaku.getHeight(), Bitmap.Config.ARGB_8888));
        danmaku.draw(canvas);
        BaseDanmaku comment = danmaku.getCurrentVisibleDanmakus().last();
        // Motion check: the last visible comment's left edge is recorded, the clock advances 500
        // ms, and the view draws again. The same comment object must then have a smaller left,
        // meaning it moved left, while both comments are still visible.
        float left = comment.getLeft();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        danmaku.draw(canvas);
        assertEquals(2, danmaku.getCurrentVisibleDanmakus().size());
        assertTrue(comment.getLeft() < left);

        // The line dialog switches the video to the second line.
        assertEquals("线路1", text(room.getWindow().getDecorView(), R.id.tv_live_line));
        // No idle() runs between the click and the asserts, so the label update and the dialog
        // dismissal must both happen synchronously inside the twoLineTv click.
        room.findViewById(R.id.tv_live_line).performClick();
        Dialog lines = ShadowDialog.getLatestDialog();
        lines.findViewById(R.id.twoLineTv).performClick();
        assertEquals("线路2", text(room.getWindow().getDecorView(), R.id.tv_live_line));
        assertTrue(!lines.isShowing());
    }

    @Test
    public void roomKeepsOutAUserKickedOutOfIt() throws Exception {
        // Signs in through the view model so that UserManager.getUserId() holds an id for the kick
        // request.
        new UserVM(RuntimeEnvironment.getApplication()).login("13700000001", "abc123", "球迷");
        idle();
        // Kicks that user from chat 501 before the room is opened. blockingFirst() waits for the
        // server's reply, so the kick is recorded before the activity asks.
        new BaseApi().getApi(HttpRequestBuilder.forMediaUrl("/live/chat/manage/kick").addParam("chatId", "501")
                .addParam("userId", UserManager.getUserId()).addParam("operatorId", "7001")).getStringDefault().blockingFirst();

        LiveVideoNewActivity room = Robolectric.buildActivity(LiveVideoNewActivity.class,
                new Intent().putExtra("roomId", "501")).setup().get();
        idle();
        // On entry the room finds the user kicked, shows this toast and finishes itself.
        assertEquals("你已被踢出该房间", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
    }

    @Test
    public void riskCheckKeepsAMessageWithASensitiveWordOutOfTheChat() throws Exception {
        // The cached riskFlag is set to 1 before the activity is built, which turns on the
        // sensitive-word check for chat input.
        CacheUtil.putString("riskFlag", "1");
        LiveVideoNewActivity room = Robolectric.buildActivity(LiveVideoNewActivity.class,
                new Intent().putExtra("roomId", "501")).setup().get();
        idle();
        EditText input = room.findViewById(R.id.et_live_chat_input);
        RecyclerView messages = room.findViewById(R.id.rv_live_chat);
        // Row count taken before sending, so the rejected message can be shown to add no row.
        int shown = messages.getAdapter().getItemCount();
        input.setText("一起赌博");
        room.findViewById(R.id.tv_live_chat_send).performClick();
        idle();
        assertEquals("发言含有敏感词：赌博", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, messages.getAdapter().getItemCount());
        // A clean message sent afterwards still goes through, so a rejection does not block later
        // input.
        input.setText("主队加油");
        room.findViewById(R.id.tv_live_chat_send).performClick();
        idle();
        assertEquals("游客：主队加油", text(messages.getChildAt(messages.getChildCount() - 1), R.id.tv_chat_msg));
    }

    @Test
    public void pendingAnchorPageAsksForTheDarkThemeInNightMode() {
        // The process-wide default night mode is saved here and restored in finally, so the change
        // cannot leak into other tests run in the same process.
        int mode = AppCompatDelegate.getDefaultNightMode();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        try {
            // With night mode on, the returned URL carries theme=dark.
            assertEquals("/PendingAnchor?theme=dark", PendingAnchorRoutes.getPendingAnchorUrl());
        } finally {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }
}
