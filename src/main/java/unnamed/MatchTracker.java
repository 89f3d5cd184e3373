/*
 * Keeps cached football schedule rows in step with live pushes. Three LiveEventBus channels carry
 * status, score and detailed statistics updates. Each is handed to a thread pool and applied to
 * match rows, which are reached through the inherited current-match cache of soft references.
 * start registers the observers, and release removes them and empties the inherited caches and
 * list items. Every update path returns at once without a callback. The two score paths then
 * report to the callback and drop finished or abnormal 0-0 matches from ScoreCache, and only those
 * two are synchronized on the instance.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.galvarel.app.base.baselib.data.match.ConstantStatusCode;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.galvarel.app.base.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;

/**
 * 赛事数据追踪的单例
 */

public class MatchTracker extends ScoreListCache {
    //单例
    private static MatchTracker instance;
    //缓存最近的推送数据
    private HashMap<String, Object> cache = new HashMap<>();
    //数据变化回调
    protected FootballScorePopupHelper callback;
    //赛事状态已变化的标记
    private boolean statusDirty;


    /**
     * Private so the only instance comes from getInstance; no observers are registered until start
     * is called.
     */
    private MatchTracker() {
    }

    /**
     * Removing before adding makes start repeatable: a second call re-registers the same three
     * observers instead of adding them a second time.
     */
    private void registerObservers() {
        unregisterObservers();
        // The same key and type pairs are repeated in unregisterObservers, and both places must
        // change together or removal will miss the registration.
        LiveEventBus.get("status_football", StatusPushData.class).observeForever(statusObserver);
        LiveEventBus.get("score_football", FootballScore.class).observeForever(scoreObserver);
        LiveEventBus.get("soccerScoreStatic", SoccerScoreData.class).observeForever(soccerScoreObserver);
    }

    /**
     * Double-checked creation: the unlocked test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from building two trackers.
     */
    public static MatchTracker getInstance() {
        if (instance == null) {
            synchronized (MatchTracker.class) {
                if (instance == null) {
                    instance = new MatchTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Removing an observer that was never added is harmless with LiveData, which matters because
     * registerObservers calls this before the first registration.
     */
    private void unregisterObservers() {
        LiveEventBus.get("status_football", StatusPushData.class).removeObserver(statusObserver);
        LiveEventBus.get("score_football", FootballScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("soccerScoreStatic", SoccerScoreData.class).removeObserver(soccerScoreObserver);
    }

    /**
     * Returns the live map itself, keyed "FootballScore_" or "PushScore_" plus the match id and
     * holding the last detailed-stats or score push; the update methods write to it from pool
     * threads.
     */
    public HashMap<String, Object> getCache() {
        return cache;
    }

    /**
     * May be null until setCallback runs.
     */
    public FootballScorePopupHelper getCallback() {
        return callback;
    }


    /**
     * Pushes are only processed between this call and release.
     */
    public void start() {
        registerObservers();
    }

    /**
     * New pushes stop arriving before the caches are cleared; the recent-push map and the callback
     * are left as they are, and a later start re-registers the observers.
     */
    public void release() {
        unregisterObservers();
        // Each inherited cache may be null, hence the checks; clearing empties the entries but
        // keeps the map objects.
        if (getCurrentMatchCache() != null) {
            getCurrentMatchCache().clear();
        }
        if (getCurrentFocusCache() != null) {
            getCurrentFocusCache().clear();
        }
        goingItem = null;
        upcomingItem = null;
        finishedItem = null;
        unknownItem = null;
    }

    /**
     * Without a callback every update method returns at once, so pushes arriving before this is
     * set are dropped, not queued.
     */
    public void setCallback(FootballScorePopupHelper callback) {
        this.callback = callback;
    }

    /**
     * Each observer hands its payload to the fixed pool so the update runs off the delivery
     * thread; receiveTime is stamped only after the update returns normally, so a push that throws
     * keeps its earlier value.
     */
    Observer<StatusPushData> statusObserver = new Observer<StatusPushData>() {
        @Override
        public void onChanged(StatusPushData status) {
            /**
             * 切换到子线程执行，避免阻塞主线程
             */
            FixedThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (status != null) {
                            applyStatus(status);
                            //记录处理时间
                            status.receiveTime = ScoreListCache.timestampFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        // Exceptions are only printed, so a bad push is dropped and the pool
                        // thread carries on with later tasks.
                        e.printStackTrace();

                    }
                }
            });

        }
    };
    /**
     * Same pattern for score pushes; the sport-type check and all merging happen in updateScore
     * under the instance lock.
     */
    Observer<FootballScore> scoreObserver = new Observer<FootballScore>() {
        @Override
        public void onChanged(FootballScore score) {
            /**
             * 切换到子线程执行，避免阻塞主线程
             * 异常捕获
             */
            FixedThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (score != null) {
                            // Logs the receive time the push carried before this task stamps a new
                            // one below.
                            Log.e("test_push", "updateScore: " + score.getReceiveTime());
                            updateScore(score);
                            //记录处理时间
                            score.receiveTime = ScoreListCache.timestampFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    };
    /**
     * Detailed statistics pushes; updateBallScore has no sport-type check of its own, so anything
     * posted on this channel is merged into the football rows.
     */
    Observer<SoccerScoreData> soccerScoreObserver = new Observer<SoccerScoreData>() {
        @Override
        public void onChanged(SoccerScoreData data) {
            /**
             * 切换到子线程执行，避免阻塞主线程
             * 异常捕获
             */
            FixedThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (data != null) {
                            updateBallScore(data);
                            //记录处理时间
                            data.receiveTime = ScoreListCache.timestampFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * 回调字段不够，转换实体类
     */
    public synchronized void updateBallScore(SoccerScoreData soccerScore) {
        // Returning before the try means the finally block, which calls the callback, is skipped
        // when no callback is set.
        if (callback == null) {
            return;
        }
        MatchScheduleListItemBean tempMatch = null;
        try {
            // Stored before any lookup, so the latest push is kept even for matches that have no
            // cached row.
            getInstance().getCache().put("FootballScore_" + soccerScore.matchId, soccerScore);
            if (getCurrentMatchCache() != null) {
                // Rows are held through soft references keyed by match id; a missing key leaves
                // tempMatch null and skips the merge.
                SoftReference<MatchScheduleListItemBean> matchSoftReference = getCurrentMatchCache().get(soccerScore.getMatchId());
                if (matchSoftReference != null) {
                    tempMatch = matchSoftReference.get();
                    if (tempMatch == null) {
                        // Returning inside the try still runs the finally block, so the red-card
                        // check goes ahead with tempMatch null and team names taken from the
                        // previous red-card record.
                        return;
                    }
                    // On a match id mismatch nothing is merged, but tempMatch stays set for the
                    // finally block.
                    if (tempMatch.matchId == soccerScore.getMatchId()) {
                        boolean isChanged = false;
                        // Team names are copied onto the push itself so the object kept in the
                        // recent-push map carries them.
                        soccerScore.hostTeamName = tempMatch.hostTeamName;
                        soccerScore.guestTeamName = tempMatch.guestTeamName;
                        //处理半场
                        if (soccerScore.getHalfScore() != null) {
                            // Counts only ever grow: with a stored host half score of 1, a push of
                            // 2 raises it and marks a change, while a push of 0 or 1 is ignored as
                            // stale.
                            if (soccerScore.getHalfScore().getHost() > tempMatch.hostHalfScore) {
                                tempMatch.hostHalfScore = soccerScore.getHalfScore().getHost();
                                isChanged = true;
                            }
                            if (soccerScore.getHalfScore().getGuest() > tempMatch.guestHalfScore) {
                                tempMatch.guestHalfScore = soccerScore.getHalfScore().getGuest();
                                isChanged = true;
                            }

                        }
                        //角球
                        if (soccerScore.getCorner() != null) {
                            // Corners, yellow and red cards share one stats bean in the penalty
                            // field; it is created with the match id and six zeros the first time
                            // any of them arrives, and written back so later blocks reuse it.
                            MatchScheduleTodayStatsResponseItemBean stats = tempMatch.penalty;
                            if (stats == null) {
                                stats = new MatchScheduleTodayStatsResponseItemBean(soccerScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                            }
                            if (soccerScore.getCorner().getHost() > stats.getHostCorner()) {
                                stats.setHostCorner(soccerScore.getCorner().getHost());
                                isChanged = true;
                            }

                            if (soccerScore.getCorner().getGuest() > stats.getGuestCorner()) {
                                stats.setGuestCorner(soccerScore.getCorner().getGuest());
                                isChanged = true;
                            }
                            tempMatch.penalty = stats;
                        } //黄牌
                        if (soccerScore.getYellowCard() != null) {
                            MatchScheduleTodayStatsResponseItemBean stats = tempMatch.penalty;
                            if (stats == null) {
                                stats = new MatchScheduleTodayStatsResponseItemBean(soccerScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                            }
                            if (soccerScore.getYellowCard().getHost() > stats.getHostYellow()) {
                                stats.setHostYellow(soccerScore.getYellowCard().getHost());
                                isChanged = true;
                            }

                            if (soccerScore.getYellowCard().getGuest() > stats.getGuestYellow()) {
                                stats.setGuestYellow(soccerScore.getYellowCard().getGuest());
                                isChanged = true;
                            }
                            tempMatch.penalty = stats;
                        } //红牌
                        if (soccerScore.getRedCard() != null) {
                            MatchScheduleTodayStatsResponseItemBean stats = tempMatch.penalty;
                            if (stats == null) {
                                stats = new MatchScheduleTodayStatsResponseItemBean(soccerScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                            }
                            // Unlike corners and yellows, red cards go through compareScorePair;
                            // the code reads index 2 as a change flag and indices 0 and 1 as the
                            // host and guest counts to store, so both sides are replaced together.
                            int[] infos = MatchScheduleHelper.compareScorePair(stats.getHostRed(), soccerScore.getRedCard().getHost(), stats.getGuestRed(), soccerScore.getRedCard().getGuest());
                            if (infos[2] > 0) {
                                stats.setHostRed(infos[0]);
                                stats.setGuestRed(infos[1]);
                                isChanged = true;
                            }

                            tempMatch.penalty = stats;
                        }
                        //加时和点球处理
                        if (ConstantStatusCode.isPenalties(tempMatch.statusCode) || ConstantStatusCode.isOverTime(getSportType(), tempMatch.statusCode)
                                || soccerScore.getOvertimeScore() != null || soccerScore.getPenaltyScore() != null) {
                            // Entered when the row's status is overtime or penalties, or the push
                            // carries either score; creating any missing period part counts as a
                            // change so the row is redrawn with it.
                            MatchScheduleTodayPeriodBean period = tempMatch.period;
                            if (period == null) {
                                period = new MatchScheduleTodayPeriodBean();
                                isChanged = true;
                            }
                            MatchScheduleTodayPeriodItemScoreBean normal = period.Normaltime;
                            if (normal == null) {
                                // Normal time is seeded from the row's current score and
                                // afterwards only raised; for example a stored 1-1 with the row at
                                // 2-1 becomes 2-1.
                                normal = new MatchScheduleTodayPeriodItemScoreBean(Integer.valueOf(tempMatch.hostTeamScore), Integer.valueOf(tempMatch.guestTeamScore));
                                isChanged = true;
                            } else {
                                if (normal.getTeam1() < tempMatch.hostTeamScore) {
                                    normal.setTeam1(tempMatch.hostTeamScore);
                                    isChanged = true;
                                }

                                if (normal.getTeam2() < tempMatch.guestTeamScore) {
                                    normal.setTeam2(tempMatch.guestTeamScore);
                                    isChanged = true;
                                }

                            }
                            // Each part is written back even if it already existed, so the period
                            // ends with all three parts set whenever this block runs.
                            period.Normaltime = normal;
                            //加时赛
                            MatchScheduleTodayPeriodItemScoreBean Overtime = period.Overtime;
                            if (Overtime == null) {
                                Overtime = new MatchScheduleTodayPeriodItemScoreBean(Integer.valueOf(0), Integer.valueOf(0));
                                isChanged = true;
                            }
                            if (soccerScore.getOvertimeScore() != null) {
                                // Overtime and penalty scores are raised only when the push
                                // includes them; otherwise they keep their stored values or stay
                                // at zero.
                                if (Overtime.getTeam1() < soccerScore.getOvertimeScore().getHost()) {
                                    Overtime.setTeam1(soccerScore.getOvertimeScore().getHost());
                                    isChanged = true;
                                }
                                if (Overtime.getTeam2() < soccerScore.getOvertimeScore().getGuest()) {
                                    Overtime.setTeam2(soccerScore.getOvertimeScore().getGuest());
                                    isChanged = true;
                                }
                            }
                            period.Overtime = Overtime;

                            //点球
                            MatchScheduleTodayPeriodItemScoreBean Penalties = period.Penalties;
                            if (Penalties == null) {
                                Penalties = new MatchScheduleTodayPeriodItemScoreBean(Integer.valueOf(0), Integer.valueOf(0));
                                isChanged = true;
                            }
                            if (soccerScore.getPenaltyScore() != null) {
                                if (Penalties.getTeam1() < soccerScore.getPenaltyScore().getHost()) {
                                    Penalties.setTeam1(soccerScore.getPenaltyScore().getHost());
                                    isChanged = true;
                                }
                                if (Penalties.getTeam2() < soccerScore.getPenaltyScore().getGuest()) {
                                    Penalties.setTeam2(soccerScore.getPenaltyScore().getGuest());
                                    isChanged = true;
                                }
                            }
                            period.Penalties = Penalties;
                            tempMatch.period = period;
                        }
                        // Score-side merges pass false to notifyItemChanged, while applyStatus
                        // passes true.
                        if (isChanged) {
                            tempMatch.isScorePush = true;
                            notifyItemChanged(tempMatch, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Merge failures are only logged; the finally block still runs the red-card check and
            // the cleanup.
            Log.e("test_push", "updateBallScore: ", e);
        } finally {
            //红牌 回调
            if (soccerScore.getRedCard() != null) {
                // The red-card check runs for every push carrying red cards, even when no cached
                // row was found or the merge threw.
                int second = soccerScore.getRedCard().getTime();
                // The callback is given the total red-card count, the match id and the sport type,
                // and only when it answers true is a fresh record built and sent.
                if (callback.isScoreOutdated(soccerScore.getRedCard().getHost() + soccerScore.getRedCard().getGuest(), soccerScore.matchId,
                        getSportType(), true)) {
                    try {
                        //重建缓存记录
                        BallScoreRecord oldCache = ScoreCache.getInstance().getRedCardRecord(soccerScore.matchId);
                        BallScoreRecord newCache = new BallScoreRecord();
                        newCache.eventType = BallScoreRecord.EVENT_RED_CARD;
                        newCache.time = second;
                        newCache.matchId = soccerScore.matchId;
                        newCache.hostCount = soccerScore.getRedCard().getHost();
                        newCache.guestCount = soccerScore.getRedCard().getGuest();
                        // The total is host plus guest, for example 1 and 2 give 3.
                        newCache.totalCount = newCache.hostCount + newCache.guestCount;

                        if (tempMatch != null) {
                            newCache.hostTeamName = tempMatch.hostTeamName;
                            newCache.enHostTeamName = tempMatch.enHostTeamName;
                            newCache.guestTeamName = tempMatch.guestTeamName;
                            newCache.enGuestTeamName = tempMatch.enGuestTeamName;
                            newCache.matchTime = tempMatch.matchTime;
                            newCache.tcHostTeamName = tempMatch.getTcHostTeamName();
                            newCache.tcGuestTeamName = tempMatch.getTcGuestTeamName();

                        } else if (oldCache != null) {
                            newCache.hostTeamName = oldCache.hostTeamName;
                            newCache.enHostTeamName = oldCache.enHostTeamName;
                            newCache.guestTeamName = oldCache.guestTeamName;
                            newCache.enGuestTeamName = oldCache.enGuestTeamName;
                            newCache.matchTime = oldCache.matchTime;
                            newCache.tcHostTeamName = oldCache.tcHostTeamName;
                            newCache.tcGuestTeamName = oldCache.tcGuestTeamName;
                        }

                        // The second argument is true only when the match type selected in
                        // settings equals this tracker's sport type.
                        callback.onRedCardNotified(newCache, AppSettings.getInstance().getSelectedMatchType() == getSportType());
                    } catch (Exception e2) {
                        Log.e("test_push", "updateBallScore: ", e2);
                    }
                }
            }
            if (tempMatch != null) {
                // Finished matches, or abnormal ones still at 0-0, are removed from ScoreCache
                // after the notification, whether or not anything changed.
                boolean isMatchFinished = tempMatch.isFinished();
                boolean isMatchCanceled = tempMatch.isAbnormal() &&
                        tempMatch.guestTeamScore == 0 &&
                        tempMatch.hostTeamScore == 0;
                if (isMatchFinished || isMatchCanceled) {
                    ScoreCache.getInstance().removeMatch(tempMatch.matchId);
                }
            }
        }
    }

    /**
     * 同步比分信息到赛事，可能被多个线程同时调用
     */
    public synchronized void updateScore(FootballScore data) {
        // Pushes for another sport type are dropped before anything is stored; as in
        // updateBallScore, a missing callback returns before the try so the finally block does not
        // run.
        if (data.sportType != getSportType()) return;
        if (callback == null) {
            return;
        }
        MatchScheduleListItemBean tempMatch = null;
        try {
            // Stored under its own prefix so it does not overwrite the detailed stats push for the
            // same match.
            getInstance().getCache().put("PushScore_" + data.matchId, data);
            if (getCurrentMatchCache() != null) {
                SoftReference<MatchScheduleListItemBean> matchSoftReference = getCurrentMatchCache().get(data.getMatchId());
                if (matchSoftReference != null) {
                    tempMatch = matchSoftReference.get();
                    if (tempMatch == null) {
                        // This return still runs the finally block, which then reports the push
                        // with names from the previously stored score.
                        return;
                    }
                    // Row names and match time are copied onto the push so the callback can show
                    // the teams.
                    if (tempMatch.matchId == data.matchId) {
                        data.enHostTeamName = tempMatch.enHostTeamName;
                        data.enGuestTeamName = tempMatch.enGuestTeamName;
                        data.hostTeamName = tempMatch.hostTeamName;
                        data.guestTeamName = tempMatch.guestTeamName;
                        data.matchTime = tempMatch.matchTime;
                        // compareScorePairTimed also gets both play times; the code treats index 2
                        // above zero as a change and a value of exactly 1 as the host scoring,
                        // which setHostScored records for the callback.
                        int[] newScore = MatchScheduleHelper.compareScorePairTimed(tempMatch.hostTeamScore, data.hostTeamNormalTimeScore, tempMatch.guestTeamScore, data.guestTeamNormalTimeScore, tempMatch.timePlayed, data.timePlayed);
                        Logan.d("footballScore", "tempMatch.timePlayed=" + tempMatch.timePlayed + ", data.timePlayed=" + data.timePlayed
                                + ", tempMatch.hostTeamScore=" + tempMatch.hostTeamScore + ", data.hostTeamNormalTimeScore=" + data.hostTeamNormalTimeScore + ", data.hostTeamScore=" + data.hostTeamScore
                                + ", tempMatch.guestTeamScore=" + tempMatch.guestTeamScore + ", data.guestTeamNormalTimeScore=" + data.guestTeamNormalTimeScore + ", data.guestTeamScore=" + data.guestTeamScore);
                        boolean isChanged = false;
                        if (newScore[2] > 0) {
                            data.matchTime = tempMatch.matchTime;
                            data.setHostScored(newScore[2] == 1);
                            // These values are replaced a few lines down by the push's normal-time
                            // scores, so whenever a change is reported the row ends up with
                            // exactly what the push sent.
                            tempMatch.hostTeamScore = newScore[0];
                            tempMatch.guestTeamScore = newScore[1];
                            isChanged = true;
                        }
                        if (isChanged) {
                            tempMatch.isScorePush = true;
                            tempMatch.hostTeamScore = data.hostTeamNormalTimeScore;
                            tempMatch.guestTeamScore = data.guestTeamNormalTimeScore;
                            notifyItemChanged(tempMatch, false);

                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("test_push", "updateScore: ", e);
        } finally {
            // The callback is told about every push of this sport type, changed or not and found
            // or not; names come from the row, else from the score ScoreCache holds for the match,
            // else stay as they are.
            FootballScore oldData = ScoreCache.getInstance().getScore(data.matchId);
            if (tempMatch != null) {
                data.hostTeamName = tempMatch.hostTeamName;
                data.enHostTeamName = tempMatch.enHostTeamName;
                data.guestTeamName = tempMatch.guestTeamName;
                data.enGuestTeamName = tempMatch.enGuestTeamName;
                data.matchTime = tempMatch.matchTime;
                data.tcHostTeamName = tempMatch.getTcHostTeamName();
                data.tcGuestTeamName = tempMatch.getTcGuestTeamName();
            } else if (oldData != null) {
                data.hostTeamName = oldData.hostTeamName;
                data.enHostTeamName = oldData.enHostTeamName;
                data.guestTeamName = oldData.guestTeamName;
                data.enGuestTeamName = oldData.enGuestTeamName;
                data.matchTime = oldData.matchTime;
                data.tcHostTeamName = oldData.getTcHostTeamName();
                data.tcGuestTeamName = oldData.getTcGuestTeamName();
            }
            // isHostScored is only set in this method when a change was found; otherwise it keeps
            // whatever the push carried.
            callback.onFootballScoreUpdate(data, data.isHostScored(), true);
            if (tempMatch != null) {
                // Same cleanup as the detailed stats path, run after the callback has been told.
                boolean isMatchFinished = tempMatch.isFinished();
                boolean isMatchCanceled = tempMatch.isAbnormal() &&
                        tempMatch.guestTeamScore == 0 &&
                        tempMatch.hostTeamScore == 0;
                if (isMatchFinished || isMatchCanceled) {
                    ScoreCache.getInstance().removeMatch(tempMatch.matchId);
                }
            }
        }
    }

    /**
     * 赛事状态变动
     */
    public void applyStatus(StatusPushData status) {
        // Not synchronized, unlike the score paths, so it can run on another pool thread while one
        // of them merges the same row.
        if (status.getSportType() != getSportType()) return;
        if (callback == null) {
            return;
        }
        if (getCurrentMatchCache() != null) {
            SoftReference<MatchScheduleListItemBean> matchSoftReference = getCurrentMatchCache().get(status.getMatchId());
            if (matchSoftReference != null) {
                MatchScheduleListItemBean tempMatch = matchSoftReference.get();
                if (tempMatch == null) {
                    return;
                }
                // Older statuses are ignored: a row at 45 rejects a push at 40, while an equal
                // time is accepted so a status change at the same play time still applies.
                if (tempMatch.timePlayed <= status.getTimePlayed()) {
                    tempMatch.timePlayed = status.getTimePlayed();
                    tempMatch.statusCode = status.getStatusCode();
                    tempMatch.statusLable = status.getStatusLabel();
                    tempMatch.status = status.getStatus();
                    // Entering overtime or penalties creates the period parts the score merge
                    // expects; Normaltime captures the score at that moment and Penalties is only
                    // added once a penalties status arrives.
                    if (ConstantStatusCode.isPenalties(status.getStatusCode()) || ConstantStatusCode.isOverTime(getSportType(), status.getStatusCode())) {
                        MatchScheduleTodayPeriodBean period = tempMatch.period;
                        if (period == null) {
                            period = new MatchScheduleTodayPeriodBean();
                            tempMatch.period = period;
                        }
                        if (period.Normaltime == null) {
                            period.Normaltime = new MatchScheduleTodayPeriodItemScoreBean(Integer.valueOf(tempMatch.hostTeamScore), Integer.valueOf(tempMatch.guestTeamScore));
                        }
                        if (period.Overtime == null) {
                            period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(Integer.valueOf(0), Integer.valueOf(0));
                        }
                        if (ConstantStatusCode.isPenalties(status.getStatusCode())) {
                            if (period.Penalties == null) {
                                period.Penalties = new MatchScheduleTodayPeriodItemScoreBean(Integer.valueOf(0), Integer.valueOf(0));
                            }
                        }
                    }
                    // Runs for every accepted status even when no field actually changed.
                    notifyItemChanged(tempMatch, true);
                }
                //状态与推送不一致
                if (tempMatch.status != status.getStatus()) {
                    // The check runs whether or not the update above was applied, and statusDirty
                    // is never cleared within this class.
                    if (!statusDirty) {
                        statusDirty = true;
                    }
                }
            }
        }
    }


    @Override
    public int getSportType() {
        // This value filters status and score pushes, feeds the overtime check and is compared
        // with the selected match type for red-card alerts.
        return 1;
    }
}
