/*
 * One shared instance. start registers the observer on the bus for good; release removes it and
 * empties the two caches inherited from ScoreListCache. Each push is stored first, then looked up
 * among the listed matches by id. The match bean is updated in place, and only a changed score
 * marks it, redraws its row and reaches the reminder helper. setReminderHelper must run before a
 * scoring push arrives, because the helper is called without a null check.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Basketball's list cache (sport type 2) with the pushes kept by match. While started it takes the
 * "basketballScore" pushes: each is kept under "BasketballScore_", changes the listed match's
 * score, and goes to the reminder helper as the remind setting says (0 every match, 1 followed
 * ones).
 */
public class BasketballMatchManager extends ScoreListCache {
    private static final BasketballMatchManager instance = new BasketballMatchManager();
    /**
     * A later push for the same match replaces the earlier one under its key. release does not
     * empty this map.
     */
    private final HashMap<String, Object> cache = new HashMap<>();
    private ScoreOverlayHelper reminderHelper;
    private final Observer<BasketballScoreMessage> scoreObserver = this::handleBasketballScore;

    public static BasketballMatchManager getInstance() {
        return instance;
    }

    public HashMap<String, Object> getCache() {
        return cache;
    }

    @Override
    public int getSportType() {
        return 2;
    }

    public void setReminderHelper(ScoreOverlayHelper scoreOverlayHelper) {
        this.reminderHelper = scoreOverlayHelper;
    }

    public void start() {
        LiveEventBus.get("basketballScore", BasketballScoreMessage.class).observeForever(scoreObserver);
    }

    public void release() {
        LiveEventBus.get("basketballScore", BasketballScoreMessage.class).removeObserver(scoreObserver);
        getCurrentMatchCache().clear();
        getCurrentFocusCache().clear();
    }

    private void handleBasketballScore(BasketballScoreMessage message) {
        if (message == null) {
            return;
        }
        getCache().put("BasketballScore_" + message.matchId, message);
        // Listed matches are held through soft references, so a bean that has been reclaimed is
        // treated as not listed.
        SoftReference<MatchScheduleListItemBean> reference = getCurrentMatchCache().get(message.matchId);
        MatchScheduleListItemBean match = reference == null ? null : reference.get();
        if (match == null) {
            return;
        }
        // The old scores are kept so the code can tell afterwards whether the update changed
        // either side.
        int host = match.hostTeamScore;
        int guest = match.guestTeamScore;
        MatchScheduleHelper.updateBasketballScore(match, message);
        // A push that leaves both scores as they were, such as a repeat, stops here with no redraw
        // and no reminder.
        if (match.hostTeamScore == host && match.guestTeamScore == guest) {
            return;
        }
        match.isScorePush = true;
        notifyItemChanged(match, false);
        int remindType = CacheUtil.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket", 0);
        // The fourth argument says whether the host's score rose: 88-80 to 90-80 gives true and a
        // total of 170. With remindType 1, only followed matches (focus 1) remind; any value other
        // than 0 or 1 never reminds.
        reminderHelper.onBasketballScore(new FootballScore(match.hostTeamScore, match.guestTeamScore, match.matchId,
                match.hostTeamScore > host, match.hostTeamScore + match.guestTeamScore), remindType == 0 || remindType == 1 && match.focus == 1);
    }
}
