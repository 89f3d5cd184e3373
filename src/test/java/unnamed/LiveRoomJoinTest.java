/*
 * Opens a live room activity against the stub API server and checks its line picker and cast
 * button. Setup resets the database session and caches through FollowManagerTest.newSession,
 * starts the server and points the domain config at it, then opens room 501 and idles. The server
 * stops after each test.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;

import com.galvarel.app.live.R;
import com.galvarel.app.live.ui.activity.LiveVideoNewActivity;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.LiveRoomTest.idle;
import static unnamed.LiveRoomTest.text;

/**
 * A live room's line definitions, its player and its cast button, against the API server's
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJoinTest {

    private ApiServer server;
    private LiveVideoNewActivity room;

    @Before
    public void openRoom() throws Exception {
        FollowManagerTest.newSession();
        server = ApiServer.start(new File("stubs/apiserver/data.json"));
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        // The room id 501 goes in the roomId extra; the expected stream URL below uses the same
        // id.
        room = Robolectric.buildActivity(LiveVideoNewActivity.class, new Intent().putExtra("roomId", "501")).setup().get();
        idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void lineDialogShowsEachLinesDefinitionsAndThePlayerPlaysTheChosenLine() throws Exception {
        room.findViewById(R.id.tv_live_line).performClick();
        Dialog lines = ShadowDialog.getLatestDialog();
        assertEquals("线路1 标清/高清", text(lines.getWindow().getDecorView(), R.id.txtItemOne));
        assertEquals("线路2 标清", text(lines.getWindow().getDecorView(), R.id.txtItemTwo));
        assertEquals("线路3 超清", text(lines.getWindow().getDecorView(), R.id.txtItemThree));

        lines.findViewById(R.id.threeLineTv).performClick();
        // The player is taken from the activity's private field by reflection.
        ExoPlayer player = ReflectionHelpers.getField(room, "player");
        // Picking the third line gives the player that line's stream under the server URL.
        assertEquals(server.url() + "/live/stream/501/line3.flv", player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void castReportsThatNoRendererTookTheLine() throws Exception {
        room.findViewById(R.id.tv_live_cast).performClick();
        idle();
        // No renderer takes the line, so the room shows the cast-failed toast.
        assertEquals(room.getString(R.string.live_cast_failed), ShadowToast.getTextOfLatestToast());
        ExoPlayer player = ReflectionHelpers.getField(room, "player");
        // Playback stays on in the room after the failed cast.
        assertTrue(player.getPlayWhenReady());
    }
}
