/*
 * Drives one NimChatClient through a scripted session against NimCloud and checks the ordered log
 * of callback events it produces. The login() and join() helpers turn each callback into a line in
 * the shared events list. idle() lets queued main-looper work run between steps. The single test
 * compares the whole list at the end, so the order of calls and idles fixes the order of the
 * expected entries.
 */
package unnamed;

import android.os.Looper;

import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat client's room flow on the chat service's stand-in: login, entering a room, and being
 * kicked out of it.
 */
@RunWith(RobolectricTestRunner.class)
public class NimChatClientTest {

    private final List<String> events = new ArrayList<>();

    /**
     * Runs the main looper 40 times with 20 ms pauses, about 0.8 s in all, so callbacks posted
     * from other threads arrive before the next step.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private LoginCallback login() {
        return new LoginCallback() {
            @Override
            public void onSuccess(String account, String token) {
                events.add("login " + account);
            }

            @Override
            public void onFailed(int code) {
                events.add("login failed " + code);
            }
        };
    }

    private JoinRoomCallback join() {
        return new JoinRoomCallback() {
            @Override
            public void onSuccess() {
                events.add("joined");
            }

            @Override
            public void onFailed(int code) {
                events.add("join failed " + code);
            }
        };
    }

    @Test
    public void logsInEntersAndLearnsOfBeingKickedOut() throws Exception {
        NimChatClient client = ChatHelper.getClient(RuntimeEnvironment.getApplication());
        client.saveLoginInfo("guest-1", "stale");
        // This login is expected to fail with 302, the first logged event, and to leave the device
        // token as an empty string.
        client.login("guest-1", "stale", login());
        idle();
        assertEquals("", client.getDeviceToken());

        NimCloud.registerAccount("guest-1", "fresh");
        client.login("guest-1", "fresh", login());
        idle();
        client.joinChatRoom("room-9", join());
        client.observeChatRoomStatus("room-9", code -> events.add("status " + code));
        idle();
        // Kicking reports 13003 through the status observer, and rejoining the room afterwards
        // fails with that same code.
        NimCloud.kick("room-9", "guest-1");
        idle();
        client.joinChatRoom("room-9", join());
        idle();
        assertEquals(List.of("login failed 302", "login guest-1", "joined", "status 13003", "join failed 13003"), events);
    }
}
