/*
 * Keeps the baseball match list in step with live pushes. start subscribes three observers to
 * LiveEventBus channels; release removes them, clears both match caches and nulls the four grouped
 * items. Score messages find the list item through a SoftReference keyed by match id, may raise a
 * reminder through reminderHelper, copy in the new score and call notifyItemChanged. Status pushes
 * refresh the played time and status code, and score-status pushes are reposted as a
 * ScoreStatusEvent. Score and push-score messages that pass the first checks are also kept in
 * cache under a prefixed match-id key.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

public class BaseballMatchManager extends ScoreListCache {
    /**
     * Created lazily by getInstance; the private constructor keeps it the only instance.
     */
    private static BaseballMatchManager instance;
    /**
     * Set through setReminderHelper; handleBaseballScore calls it without a null check, so it must
     * be set before score messages arrive.
     */
    protected ScoreOverlayHelper reminderHelper;
    private boolean enabled = true;
    /**
     * Latest message per match under BaseballScore_<id> or PushScore_<id>; a newer message for the
     * same id replaces the older one.
     */
    private HashMap<String, Object> cache = new HashMap<>();
    /**
     * Each observer only casts or filters its payload and hands it to the matching handler.
     */
    private Observer<StatusPushData> statusObserver = new Observer() {
        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object obj) {
            BaseballMatchManager.this.onStatusEvent((StatusPushData) obj);
        }
    };
    private Observer<BaseballScoreMessage> scoreObserver = new Observer() {
        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object obj) {
            BaseballMatchManager.this.onScoreEvent((BaseballScoreMessage) obj);
        }
    };
    private Observer<ScorePushData> pushScoreObserver = new Observer<ScorePushData>() {
        @Override // androidx.lifecycle.Observer
        public void onChanged(ScorePushData scorePushData) {
            // Read on every push, so switching the setting off takes effect at once; when nothing
            // is stored the default true lets pushes through.
            boolean showPushScore = CacheUtil.getBoolean("TENNIS_MATCH_PAN_SCORE_Base", true);
            if (scorePushData == null || !showPushScore) {
                return;
            }
            BaseballMatchManager.this.handlePushScore(scorePushData);
        }
    };
    /**
     * Set by handleStatusPush the first time a pushed status differs from an item's; release does
     * not clear it.
     */
    private boolean statusChanged = false;

    private BaseballMatchManager() {
    }

    /**
     * observeForever binds no lifecycle owner, so these stay subscribed until unregisterObservers
     * removes them; start is the only caller.
     */
    private void registerObservers() {
        LiveEventBus.get("status_baseball", StatusPushData.class).observeForever(this.statusObserver);
        LiveEventBus.get("baseballScore", BaseballScoreMessage.class).observeForever(this.scoreObserver);
        LiveEventBus.get("statusCode", ScorePushData.class).observeForever(this.pushScoreObserver);
    }

    /**
     * Double-checked lazy creation: the outer check skips the lock once instance exists, and the
     * inner one stops two threads that both passed the first check from creating two.
     */
    public static BaseballMatchManager getInstance() {
        if (instance == null) {
            synchronized (MatchTracker.class) {
                if (instance == null) {
                    instance = new BaseballMatchManager();
                }
            }
        }
        return instance;
    }

    private void onStatusEvent(StatusPushData statusPushData) {
        handleStatusPush(statusPushData);
    }

    private void onScoreEvent(BaseballScoreMessage baseballScoreMessage) {
        handleBaseballScore(baseballScoreMessage);
    }

    /**
     * Removes the same observer objects that registerObservers added; removal matches by
     * reference, so the fields must not be reassigned in between.
     */
    private void unregisterObservers() {
        LiveEventBus.get("status_baseball", StatusPushData.class).removeObserver(this.statusObserver);
        LiveEventBus.get("baseballScore", BaseballScoreMessage.class).removeObserver(this.scoreObserver);
        LiveEventBus.get("statusCode", ScorePushData.class).removeObserver(this.pushScoreObserver);
    }

    /**
     * Compares the item's stored score with the pushed one, may raise a score reminder, and on a
     * change copies the pushed fields into the item and refreshes it.
     */
    private void handleBaseballScore(BaseballScoreMessage baseballScoreMessage) {
        MatchScheduleListItemBean matchScheduleListItemBean;
        SoftReference<MatchScheduleListItemBean> softReference;
        // A SoftReference cleared by the garbage collector yields null and is treated like an
        // absent key.
        if (baseballScoreMessage == null || getCurrentMatchCache() == null || (softReference = (SoftReference) getCurrentMatchCache().get(baseballScoreMessage.getMatchId())) == null || (matchScheduleListItemBean = softReference.get()) == null) {
            return;
        }
        // Stored before the match-id check below, so the message is kept even when that check
        // fails.
        getCache().put("BaseballScore_" + baseballScoreMessage.getMatchId(), baseballScoreMessage);
        if (matchScheduleListItemBean.matchId == baseballScoreMessage.getMatchId()) {
            // The result of the true call is paired with the host disk and the result of the false
            // call with the guest disk when building the four keys compared below.
            int currentScore = MatchScheduleHelper.getCurrentScore(matchScheduleListItemBean, true);
            int currentScore2 = MatchScheduleHelper.getCurrentScore(matchScheduleListItemBean, false);
            List<Integer> compareScoreQuad = MatchScheduleHelper.compareScoreQuad(ScoreOverlayHelper.buildScoreKey(matchScheduleListItemBean.getHostCurrentDisk(), currentScore), ScoreOverlayHelper.buildScoreKey(baseballScoreMessage.getHostCurrentDisk(), baseballScoreMessage.getHostTeamScore()), ScoreOverlayHelper.buildScoreKey(matchScheduleListItemBean.getGuestCurrentDisk(), currentScore2), ScoreOverlayHelper.buildScoreKey(baseballScoreMessage.getGuestCurrentDisk(), baseballScoreMessage.getGuestTeamScore()));
            // Elements 0 to 3 are all read below, so a null or shorter result ends processing with
            // no change.
            if (compareScoreQuad == null || compareScoreQuad.size() < 4) {
                return;
            }
            boolean changed = false;
            // When element 2 is above 0, reminders go through isExpired and a value of exactly 1
            // sets the FootballScore flag; otherwise compareTimeState decides both the reminder
            // and its flag.
            int intValue = compareScoreQuad.get(2).intValue();
            if (intValue > 0) {
                // Items with status 3 or statusCode 100 get no reminder, yet this branch still
                // marks them changed.
                if (matchScheduleListItemBean.getStatus() != 3 && matchScheduleListItemBean.getStatusCode() != 100) {
                    // Sum of elements 0 and 1; for 4 and 3 it is 7, which is passed to isExpired
                    // and used as the FootballScore total.
                    int intValue2 = compareScoreQuad.get(0).intValue() + compareScoreQuad.get(1).intValue();
                    if (this.reminderHelper.isExpired(intValue2, matchScheduleListItemBean.getMatchId(), getSportType(), false)) {
                        FootballScore footballScore = new FootballScore(compareScoreQuad.get(0).intValue(), compareScoreQuad.get(1).intValue(), matchScheduleListItemBean.getMatchId(), intValue == 1, intValue2);
                        // Type 1 reminds with the item's focus flag, type 0 always passes true,
                        // and any other value raises no reminder.
                        int remindType = CacheUtil.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
                        if (remindType == 1) {
                            this.reminderHelper.onBaseballScore(footballScore, matchScheduleListItemBean.focus == 1);
                        }
                        if (remindType == 0) {
                            this.reminderHelper.onBaseballScore(footballScore, true);
                        }
                    }
                }
                changed = true;
            } else {
                int compareTimeState = this.reminderHelper.compareTimeState(compareScoreQuad.get(0).intValue(), compareScoreQuad.get(1).intValue(), matchScheduleListItemBean.getMatchId(), getSportType(), false);
                // In this branch changed is set only when a reminder is built, so a result of 0 or
                // less, status 3 or statusCode 100 leaves the item untouched.
                if (compareTimeState > 0 && matchScheduleListItemBean.getStatus() != 3 && matchScheduleListItemBean.getStatusCode() != 100) {
                    FootballScore footballScore2 = new FootballScore(compareScoreQuad.get(0).intValue(), compareScoreQuad.get(1).intValue(), matchScheduleListItemBean.getMatchId(), compareTimeState == 1, compareScoreQuad.get(1).intValue() + compareScoreQuad.get(0).intValue());
                    int remindType2 = CacheUtil.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
                    if (remindType2 == 1) {
                        this.reminderHelper.onBaseballScore(footballScore2, matchScheduleListItemBean.focus == 1);
                    }
                    if (remindType2 == 0) {
                        this.reminderHelper.onBaseballScore(footballScore2, true);
                    }
                    changed = true;
                }
            }
            if (changed) {
                // Element 3 above 0 gates copying the pushed fields; otherwise the item keeps its
                // values and is only refreshed.
                if (compareScoreQuad.get(3).intValue() > 0) {
                    matchScheduleListItemBean.setHostTeamScore(baseballScoreMessage.getHostTeamScore());
                    matchScheduleListItemBean.setGuestTeamScore(baseballScoreMessage.getGuestTeamScore());
                    String hostGameScore = baseballScoreMessage.getHostGameScore();
                    String guestGameScore = baseballScoreMessage.getGuestGameScore();
                    matchScheduleListItemBean.isScorePush = true;
                    // TextUtils.isEmpty is true for null too, so a null game score is stored as an
                    // empty string.
                    if (TextUtils.isEmpty(hostGameScore)) {
                        hostGameScore = "";
                    }
                    matchScheduleListItemBean.setHostGameScore(hostGameScore);
                    if (TextUtils.isEmpty(guestGameScore)) {
                        guestGameScore = "";
                    }
                    matchScheduleListItemBean.setGuestGameScore(guestGameScore);
                    matchScheduleListItemBean.setGuestCurrentDisk(baseballScoreMessage.getGuestCurrentDisk());
                    matchScheduleListItemBean.setHostCurrentDisk(baseballScoreMessage.getHostCurrentDisk());
                    matchScheduleListItemBean.setSide(baseballScoreMessage.getSide());
                    matchScheduleListItemBean.setStatusCode(baseballScoreMessage.getStatusCode());
                }
                notifyItemChanged(matchScheduleListItemBean, false);
            }
        }
    }

    private void handlePushScore(ScorePushData scorePushData) {
        SoftReference<MatchScheduleListItemBean> softReference;
        // pushScoreObserver has already dropped null data and pushes arriving while the setting is
        // off; here pushes for another sport type, or arriving with no match cache, are dropped.
        if (scorePushData.sportType != getSportType() || getCurrentMatchCache() == null) {
            return;
        }
        // Cached before the item lookup, so pushes for matches absent from the list are kept too.
        getCache().put("PushScore_" + scorePushData.matchId, scorePushData);
        softReference = (SoftReference) getCurrentMatchCache().get(scorePushData.matchId);
        if (softReference == null) {
            return;
        }
        MatchScheduleListItemBean matchScheduleListItemBean = softReference.get();
        if (matchScheduleListItemBean == null) {
            return;
        }
        // Type 1 posts only for items with focus 1, type 0 posts for every item, and any other
        // value posts nothing.
        int remindType = CacheUtil.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
        if (remindType == 1 && matchScheduleListItemBean.focus == 1) {
            postScoreStatus(scorePushData);
        }
        if (remindType == 0) {
            postScoreStatus(scorePushData);
        }
    }

    /**
     * Maps detail.statusCode to a label: 100 has its own label and 301 to 320 have one each. Any
     * other code, or a null detail, gives "". A null detail posts the push's match id with no
     * score.
     */
    private void postScoreStatus(ScorePushData scorePushData) {
        String str;
        ScorePushData.Detail detail = scorePushData.detail;
        if (detail != null) {
            int i = detail.statusCode;
            if (i != 100) {
                switch (i) {
                    case 301:
                        str = "第一盘";
                        break;
                    case 302:
                        str = "第二盘";
                        break;
                    case 303:
                        str = "第三盘";
                        break;
                    case 304:
                        str = "第四盘";
                        break;
                    case 305:
                        str = "第五盘";
                        break;
                    case 306:
                        str = "第六盘";
                        break;
                    case 307:
                        str = "第七盘";
                        break;
                    case 308:
                        str = "第八盘";
                        break;
                    case 309:
                        str = "第九盘";
                        break;
                    case 310:
                        str = "第十盘";
                        break;
                    case 311:
                        str = "第十一盘";
                        break;
                    case 312:
                        str = "第十二盘";
                        break;
                    case 313:
                        str = "第十三盘";
                        break;
                    case 314:
                        str = "第十四盘";
                        break;
                    case 315:
                        str = "第十五盘";
                        break;
                    case 316:
                        str = "第十六盘";
                        break;
                    case 317:
                        str = "第十七盘";
                        break;
                    case 318:
                        str = "第十八盘";
                        break;
                    case 319:
                        str = "第十九盘";
                        break;
                    case 320:
                        str = "第二十盘";
                        break;
                    default:
                        str = "";
                        break;
                }
            } else {
                str = "比赛结束";
            }
        } else {
            str = "";
        }
        // With a detail, the match id comes from the detail rather than the push, and the total is
        // host plus guest, so 3 and 2 give 5.
        FootballScore footballScore = detail == null ? new FootballScore(0, 0, scorePushData.matchId, false, 0)
                : new FootballScore(detail.hostScore, detail.guestScore, detail.matchId, detail.hostScored, detail.hostScore + detail.guestScore);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASE", ScoreStatusEvent.class).post(new ScoreStatusEvent(footballScore, str));
    }

    /**
     * Applies a pushed played time, status code and label to the listed item when the push is not
     * older than what the item holds.
     */
    private void handleStatusPush(StatusPushData statusPushData) {
        SoftReference<MatchScheduleListItemBean> softReference;
        if (statusPushData == null || getCurrentMatchCache() == null) {
            return;
        }
        if (statusPushData.getSportType() == getSportType()) {
            softReference = (SoftReference) getCurrentMatchCache().get(statusPushData.getMatchId());
            if (softReference == null) {
                return;
            }
            MatchScheduleListItemBean matchScheduleListItemBean = softReference.get();
            if (matchScheduleListItemBean == null) {
                return;
            }
            if (matchScheduleListItemBean.matchId == statusPushData.getMatchId()) {
                Long l = matchScheduleListItemBean.getTimePlayed();
                // A missing local played time counts as 0; a local 120 with a pushed 90 skips the
                // update, while equal values apply it.
                if ((l == null ? 0L : l.longValue()) <= statusPushData.getTimePlayed()) {
                    matchScheduleListItemBean.setTimePlayed(statusPushData.getTimePlayed());
                    matchScheduleListItemBean.setStatusCode(statusPushData.getStatusCode());
                    matchScheduleListItemBean.setStatusLable(statusPushData.getStatusLabel());
                    notifyItemChanged(matchScheduleListItemBean, true);
                }
                // The item's status field is not updated here; the flag only records, once, that a
                // differing status was seen.
                if (matchScheduleListItemBean.getStatus() == statusPushData.getStatus() || this.statusChanged) {
                    return;
                }
                this.statusChanged = true;
            }
        }
    }

    /**
     * Returns the map itself, so changes made by callers show up in later reads.
     */
    public HashMap<String, Object> getCache() {
        return this.cache;
    }

    @Override // unnamed.ScoreListCache
    public int getSportType() {
        return 3;
    }

    public void setReminderHelper(ScoreOverlayHelper scoreOverlayHelper) {
        this.reminderHelper = scoreOverlayHelper;
    }

    /**
     * Score messages can be handled as soon as this returns, so setReminderHelper should come
     * first.
     */
    public void start() {
        registerObservers();
    }

    /**
     * Undoes start and drops the listed items; the cache map and statusChanged are left as they
     * are.
     */
    public void release() {
        unregisterObservers();
        if (getCurrentMatchCache() != null) {
            getCurrentMatchCache().clear();
        }
        if (getCurrentFocusCache() != null) {
            getCurrentFocusCache().clear();
        }
        this.goingItem = null;
        this.upcomingItem = null;
        this.finishedItem = null;
        this.unknownItem = null;
    }
}
