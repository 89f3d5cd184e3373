/*
 * Checks that each greenDAO table and Room's news table store, change, read back and delete rows
 * on Robolectric's SQLite. Each test first calls FollowManagerTest.newSession. The greenDAO cases
 * all go through roundTrip: it writes an entity, calls newSession again and fetches the DAO
 * afresh, then compares a string built from the loaded row's fields with the expected one. The
 * Room case builds its own database and closes it at the end.
 */
package unnamed;

import androidx.room.Room;

import com.galvarel.app.base.baselib.data.CmsTab;
import com.galvarel.app.base.baselib.data.live.ChatMsgBody;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Each greenDAO table of the app's database, and Room's news table, on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Before
    public void newProcess() throws Exception {
        FollowManagerTest.newSession();
    }

    /**
     * Inserts the entity, changes it through set and updates it, reads it back by key through a
     * fresh session, then deletes it.
     */
    private static <T> void roundTrip(Function<DaoSession, AbstractDao<T, Long>> daoOf, T entity, Consumer<T> set,
            Function<T, Object> read, Object expected) throws Exception {
        // The DAO comes from the current session, so the insert and update go through the session
        // that the test started with.
        AbstractDao<T, Long> dao = daoOf.apply(DatabaseSessionHolder.getInstance(AppUtils.getContext()).getDaoSession());
        // With a null key greenDAO picks the row id itself, and insert returns it; the CmsTab case
        // passes 7 and gets 7 back.
        long key = dao.insert(entity);
        set.accept(entity);
        dao.update(entity);
        // The DAO is fetched again after the new session. Loading through the old one could return
        // the cached entity object under greenDAO's identity scope and pass without reading the
        // row.
        FollowManagerTest.newSession();
        dao = daoOf.apply(DatabaseSessionHolder.getInstance(AppUtils.getContext()).getDaoSession());
        assertEquals(expected, read.apply(dao.load(key)));
        dao.deleteByKey(key);
        // A null load proves that deleteByKey removed the row.
        assertNull(dao.load(key));
    }

    @Test
    public void eachDaoInsertsLoadsUpdatesDeletes() throws Exception {
        // otherId goes from "u2" to "u3", so "u1u3r1" only matches if the update was stored.
        roundTrip(DaoSession::getChatBlackBeanDao, new ChatBlackBean(null, "u1", "u2", "r1"),
                b -> b.setOtherId("u3"), b -> b.getUserId() + b.getOtherId() + b.getRoomId(), "u1u3r1");
        // The getters concatenate to "s" + 2 + "hi" + status 1 + 1700 + null + "other". The "null"
        // is getAvatar's null, showing that a null column comes back as null.
        roundTrip(DaoSession::getChatMsgBodyDao, new ChatMsgBody(null, "s", "u1", "nick", null, 2, "hi", "1", "5",
                        "#fff", 0, "acc", "10", 1700L, null, "other"),
                m -> m.setStatus(1), m -> m.getSessionId() + m.getMsgType() + m.getContent() + m.getStatus()
                        + m.getCreatTime() + m.getAvatar() + m.getLinkNickName(), "s2hi11700nullother");
        roundTrip(DaoSession::getCmsTabDao, new CmsTab(7L, "头条", "/news", null),
                t -> t.setDisplay(false), t -> t.getId() + t.getName() + t.getDisplay(), "7头条false");
        roundTrip(DaoSession::getFollowedEntityDao, new FollowedEntity(null, "u1", null, "9", "1", "36", "{}", 0, 5L),
                f -> f.setCount(3), f -> f.getMatchId() + f.getLeagueId() + f.getCount() + f.getFollowedTime(), "93635");
    }

    /**
     * Robolectric runs the test on the main thread, and Room refuses queries there unless
     * allowMainThreadQueries is set.
     */
    @Test
    public void newsDaoFindsInsertedNews() {
        NewsDatabase db = Room.databaseBuilder(AppUtils.getContext(), NewsDatabase.class, "news")
                .allowMainThreadQueries().build();
        NewsEntity news = new NewsEntity();
        news.newsId = "n1";
        db.newsDao().insert(news);
        assertEquals("n1", db.newsDao().findByNewsId("n1").newsId);
        // An id with no row gives null rather than an exception.
        assertNull(db.newsDao().findByNewsId("n2"));
        db.close();
    }
}
