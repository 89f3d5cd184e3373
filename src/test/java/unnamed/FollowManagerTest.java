/*
 * Tests match following end to end: FollowHelper sends follow and unfollow requests to a stub API
 * server, FollowManager keeps rows in the local database and in static user and device caches, and
 * FollowedHttpApi's sync rebuilds both from the server's list. Each test starts with newSession
 * and a new server whose address goes into DomainManager. newSession is called again mid-test to
 * act as a restart, and await drives the main looper until asynchronous results arrive.
 */
package unnamed;

import android.os.Looper;

import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.base.score.data.FollowedHttpApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following matches: stored through the server and the local database, read back by a later
 * session, and FollowManager's memory cache rules.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowManagerTest {

    private ApiServer server;

    /**
     * As after a restart of the app: the database is opened anew and the caches are empty.
     */
    static void newSession() throws Exception {
        // Reached by reflection; a non-null value means an earlier session is still open.
        Field holder = DatabaseSessionHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        if (holder.get(null) != null) {
            // Closed before the holder is cleared, so the old connection does not stay open beside
            // the next one.
            DatabaseSessionHolder.peekInstance().getDaoSession().getDatabase().close();
        }
        holder.set(null, null);
        // Emptying both static caches is why a stored follow reads as not followed until a sync or
        // save refills them.
        for (String name : new String[]{"userCache", "deviceCache"}) {
            Field cache = FollowManager.class.getDeclaredField(name);
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }

    @Before
    public void start() throws Exception {
        newSession();
        server = ApiServer.start(new File("stubs/apiserver/data.json"));
        // Sends every request of the test to the stub.
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about three seconds, idling the main looper each round so
        // posted callbacks run; on timeout it returns quietly and the caller's assertion fails
        // instead.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String request(boolean follow, int matchId) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        // Success keeps the reply and failure keeps "failed" plus the code, so either outcome ends
        // the wait.
        DataCallback<String> callback = new DataCallback<String>(null) {
            @Override
            public void onSuccess(String data) {
                result.set(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                result.set("failed " + code);
            }
        };
        if (follow) {
            new FollowHelper().follow(new FollowedEntity(null, null, null, String.valueOf(matchId), "1", "36", "{}", 0, 0),
                    callback);
        } else {
            new FollowHelper().unfollow(matchId, 1, callback);
        }
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void followedMatchOutlivesSessionUntilUnfollowed() throws Exception {
        String device = BaseApi.getDeviceId();
        assertEquals("501", request(true, 501));
        assertTrue(FollowManager.isFollowed(501, 1, null, device));

        newSession();
        // The row survives the restart but the cache does not, so isFollowed is false until the
        // sync.
        assertFalse(FollowManager.isFollowed(501, 1, null, device));
        assertTrue(FollowManager.getDeviceFollow(501, 1, device) != null);
        // At start the app syncs with the server's list, which fills football's cache.
        new FollowedHttpApi().matchAttention(1, 1, 1);
        await(() -> FollowManager.isFollowed(501, 1, null, device));
        assertTrue(FollowManager.isFollowed(501, 1, null, device));

        assertEquals("501", request(false, 501));
        assertFalse(FollowManager.isFollowed(501, 1, null, device));
        newSession();
        // Unfollowing also deleted the stored row, which stays gone after another restart.
        assertNull(FollowManager.getDeviceFollow(501, 1, device));
        // The stub no longer holds this follow, so a second unfollow fails with code 4004.
        assertEquals("failed 4004", request(false, 501));
    }

    @Test
    public void syncDropsRowsTheServerLacksAndAddsThoseItHas() throws Exception {
        String device = BaseApi.getDeviceId();
        // Match 7 is saved only locally; match 8 goes through the server.
        FollowManager.saveDeviceFollow(new FollowedEntity(null, null, device, "7", "1", "36", "{}", 0, 0), device);
        request(true, 8);
        newSession();
        // With 8's local row deleted, only the sync can bring it back.
        FollowManager.getDeviceFollowMap(Arrays.asList(8), device).values().forEach(
                row -> DatabaseSessionHolder.getFollowedEntityDao().delete(row));
        new FollowedHttpApi().matchAttention(1, 1, 1);
        await(() -> FollowManager.getDeviceFollow(8, 1, device) != null);
        // The sync dropped 7, which the server lacks, and restored 8.
        assertEquals(Collections.singletonList("8"), FollowManager.getFollowedMatchIds(null, device, 1));
    }

    @Test
    public void cacheRules() {
        // Matches 1 and 2 are both sport 1, in leagues 36 and 37; match 3 is sport 2.
        FollowManager.saveUserFollow(new FollowedEntity(null, "u1", null, "1", "1", "36", "{}", 0, 0), "u1");
        FollowManager.saveUserFollow(new FollowedEntity(null, "u1", null, "2", "1", "37", "{}", 0, 0), "u1");
        FollowManager.saveUserFollow(new FollowedEntity(null, "u1", null, "3", "2", "50", "{}", 0, 0), "u1");

        // A league's query does not shrink the sport's cache to that league.
        assertEquals(Collections.singletonList("1"), FollowManager.queryFollowedMatchIds("u1", "", 1, 36));
        // Match 2, outside league 36, is still in sport 1's cache.
        assertTrue(FollowManager.isFollowed(2, 1, "u1", ""));

        // Clearing a user's follows clears them for every sport, rows and cache alike.
        FollowManager.clearUserFollowsDefault("u1");
        assertFalse(FollowManager.isFollowedInCache("u1", "", "3", 2));
        assertFalse(FollowManager.isFollowed(3, 2, "u1", ""));
        assertTrue(FollowManager.getFollowedMatchIds("u1", "", 1).isEmpty());
    }
}
