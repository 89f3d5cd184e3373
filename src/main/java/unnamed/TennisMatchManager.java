package unnamed;

import androidx.lifecycle.Observer;

import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Tennis's list cache (sport type 5) with the pushes kept by match. While started it takes the
 * "tennisScore" pushes: each is kept under "TennisballScore_", changes the listed match's sets,
 * games and points, and goes to the reminder helper as the remind setting says (0 every match, 1
 * followed ones).
 */
public class TennisMatchManager extends ScoreListCache {
    private static final TennisMatchManager instance = new TennisMatchManager();
    private final HashMap<String, Object> cache = new HashMap<>();
    private ScoreOverlayHelper reminderHelper;
    private final Observer<TennisScoreMessage> scoreObserver = this::handleTennisScore;

    public static TennisMatchManager getInstance() {
        return instance;
    }

    public HashMap<String, Object> getCache() {
        return cache;
    }

    @Override
    public int getSportType() {
        return 5;
    }

    public void setReminderHelper(ScoreOverlayHelper scoreOverlayHelper) {
        this.reminderHelper = scoreOverlayHelper;
    }

    public void start() {
        LiveEventBus.get("tennisScore", TennisScoreMessage.class).observeForever(scoreObserver);
    }

    public void release() {
        LiveEventBus.get("tennisScore", TennisScoreMessage.class).removeObserver(scoreObserver);
        getCurrentMatchCache().clear();
        getCurrentFocusCache().clear();
    }

    private void handleTennisScore(TennisScoreMessage message) {
        if (message == null) {
            return;
        }
        getCache().put("TennisballScore_" + message.matchId, message);
        SoftReference<MatchScheduleListItemBean> reference = getCurrentMatchCache().get(message.matchId);
        MatchScheduleListItemBean match = reference == null ? null : reference.get();
        if (match == null) {
            return;
        }
        // The same keys updateTennisScore compares: sets, then games, then points.
        int host = ScoreOverlayHelper.buildTimeKey(match.hostGameScore, match.hostCurrentDisk, match.hostTeamScore);
        int guest = ScoreOverlayHelper.buildTimeKey(match.guestGameScore, match.guestCurrentDisk, match.guestTeamScore);
        MatchScheduleHelper.updateTennisScore(match, message);
        int hostNow = ScoreOverlayHelper.buildTimeKey(match.hostGameScore, match.hostCurrentDisk, match.hostTeamScore);
        if (hostNow == host && ScoreOverlayHelper.buildTimeKey(match.guestGameScore, match.guestCurrentDisk, match.guestTeamScore) == guest) {
            return;
        }
        notifyItemChanged(match, false);
        int remindType = CacheUtil.getInt("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        reminderHelper.onTennisScore(new FootballScore(match.hostTeamScore, match.guestTeamScore, match.matchId,
                hostNow > host, match.hostTeamScore + match.guestTeamScore), remindType == 0 || remindType == 1 && match.focus == 1);
    }
}
