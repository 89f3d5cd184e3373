package unnamed;

import com.scorenet.sncomponent.loglib.Logan;

/**
 * The live module's streams the app starts with, bound by their ServiceRegistry ids: start asks
 * each bound stream once and keeps its latest answer by slot (info, chat, gift, rank, record).
 */
public final class LiveManager {
    private static final LiveManager INSTANCE = new LiveManager();
    private final int[] ids = {-1, -1, -1, -1, -1};
    final Object[] answers = new Object[ids.length];

    public static LiveManager getInstance() {
        return INSTANCE;
    }

    public void bindInfo(int id) {
        ids[0] = id;
    }

    public void bindChat(int id) {
        ids[1] = id;
    }

    public void bindGift(int id) {
        ids[2] = id;
    }

    public void bindRank(int id) {
        ids[3] = id;
    }

    public void bindRecord(int id) {
        ids[4] = id;
    }

    public void start() {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] < 0) {
                continue;
            }
            int slot = i;
            ServiceRegistry.<ServiceResult<?>>create(ids[i]).subscribe(answer -> answers[slot] = answer,
                    (ErrorInfoConsumer) e -> Logan.w1("LiveManager", slot + " " + e.getErrorMsg()));
        }
    }
}
