/*
 * Shows stacked in-app popups for football goals and red cards over the content view of the
 * activity in front. The update entry points (onFootballScoreUpdate, onRedCardNotified,
 * onRedCardChanged) first compare each update with the ScoreCache entry and then store it, so the
 * cache always holds the latest data even when an update is dropped. Updates that pass the repeat,
 * settings and follow filters are queued as ScorePopupItem, and an Rx interval on the main thread
 * takes one item per tick until the queue is empty. Each item taken is checked again before a
 * pooled view is filled, added to overlayLayout and stacked by addOverlayView. A delayed fade-out
 * then removes the view and returns it to the pool. switchActivity moves the single overlay
 * container to another activity's content parent.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvarel.app.base.baselib.data.UserInfo;
import com.galvarel.app.base.common.widget.Selector;
import com.galvarel.app.base.score.IScoreHelper;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.score.R;
import com.galvarel.app.score.ui.detail.activity.FootballMatchActivity;
import com.galvarel.app.score.ui.match.score.football.ScoreFootballSetActivity;
import com.galvarel.app.score.ui.match.score.widget.PenetrateFrameLayout;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * 足球动画弹窗
 */
public class FootballScorePopupHelper implements IScoreHelper {
    /**
     * Source of popup views: get() supplies a view for each popup, and fadeOutOverlay hands it
     * back through recycle(). When get() returns null, that popup is skipped.
     */
    private ScoreViewPool viewPool;
    private ViewGroup overlayParent;
    /**
     * The one container that every popup view is added to. It is inflated once and moved between
     * activities by switchActivity rather than inflated again.
     */
    private FrameLayout overlayLayout;
    /**
     * Updated by switchActivity and used to resolve drawables. currentActivity is set only in the
     * constructor and is used for navigation, task checks and overlay layout.
     */
    private Activity foregroundActivity;
    private Activity currentActivity;
    private Disposable disposable;
    /**
     * Upper bound on overlayViews. addOverlayView fades out the oldest entries until no more than
     * this many remain.
     */
    private int maxOverlayCount = 3;
    /**
     * Popups on screen in the order they were added, oldest at index 0. Entries leave on their
     * timed dismissal or when they push the count over maxOverlayCount.
     */
    private List<View> overlayViews = new LinkedList<>();
    private long startDelay = 0;
    private long animationDuration = 400;
    /**
     * This map and the next two are keyed by matchId and are read only by isScoreOutdated, for
     * sportId 2, 5 and 3 in that order. Soft references let the GC clear an entry, and a cleared
     * entry counts as outdated.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, SoftReference<FootballScore>> basketballScores = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private Map<Integer, SoftReference<FootballScore>> tennisScores = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private Map<Integer, SoftReference<FootballScore>> baseballScores = new HashMap<>();
    /**
     * Master gate for the three update methods. While false, nothing is queued, although the cache
     * is still updated.
     */
    private boolean popupEnabled = true;
    /**
     * This flag and the next two are reloaded from CacheUtil by showNextQueued just before each
     * popup, so setting changes apply to the next popup shown.
     */
    private boolean goalVibration = true;
    private boolean redCardVoice = true;
    private boolean redCardVibration = true;
    /**
     * Shared with the interval callback. Access goes through the synchronized enqueue and
     * pollQueue.
     */
    private Queue<ScorePopupItem> pendingQueue = new LinkedList<>();
    private PenetrateFrameLayout.OnPenetrateListener penetrateListener = new PenetrateTouchListener();
    /**
     * Set together with disposable while an interval runs. The update methods start a new interval
     * only when both show that none is active.
     */
    private boolean pollingActive = false;
    private String voiceType;
    /**
     * Used both as the first delay and as the period between queue ticks, so queued popups appear
     * at least 600 ms apart.
     */
    private final int defaultDelayMs = 600;
    private int overlayHeight = 76;
    /**
     * Becomes true after the first full bind in bindSettingsPanel. Later calls leave the panel in
     * its collapsed state.
     */
    private boolean settingsBound = false;

    /**
     * Inflates the overlay container without a parent and attaches it to the activity's content
     * parent straight away. Popups can therefore be added before switchActivity is ever called.
     */
    public FootballScorePopupHelper(Activity activity) {
        this.overlayParent = ScreenUtils.getContentParent(activity);
        this.overlayLayout = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.layout_overlay_window_foot, null);
        this.overlayParent.addView(overlayLayout);
        this.currentActivity = activity;
        this.foregroundActivity = activity;
        viewPool = new ScoreAnimationViewFactory(activity.getLayoutInflater(), R.layout.view_score_animation_1);
    }

    private FootballScore getCachedMatch(int matchId) {
        return ScoreCache.getInstance().getScore(matchId);
    }

    /**
     * Prepares the hint and settings area of a popup view, and returns early when the layout lacks
     * either part. The selector shows index 0 (on) if any of the four cached alert flags is true,
     * and index 1 (off) otherwise. For example, if only the corner-kick flag is true, the
     * expression gives 1 ^ 1 = 0. Every view is first reset to the collapsed look, because pooled
     * views may carry state from an earlier bind.
     */
    private void bindSettingsPanel(View container) {
        RelativeLayout hintTopLayout = container.findViewById(R.id.rl_hint_top_layout);
        RelativeLayout settingLayout = container.findViewById(R.id.rl_setting_layout);
        if (settingLayout == null || hintTopLayout == null) return;
        Selector selector = container.findViewById(R.id.selector_type);
        selector.setItems(R.layout.item_selector_new, "开", "关");
        selector.setSelectItem((CacheUtil.getBoolean("FOOTBALL_GOAL_VIBRATION", Constants.ScoreSetConstant.Companion.getGoal_vibration())
            || CacheUtil.getBoolean("FOOTBALL_RED_VOICE", Constants.ScoreSetConstant.Companion.getRed_voice())
            || CacheUtil.getBoolean("f_cornerkick_warn", false)
            || CacheUtil.getBoolean("FOOTBALL_RED_VIBRATION", Constants.ScoreSetConstant.Companion.getRed_vibration())
            ? 1 : 0) ^ 1);
        hintTopLayout.setBackground(DrawableUtils.getDrawable(foregroundActivity, R.drawable.img_pop_img));
        settingLayout.setVisibility(View.GONE);
        container.setTag(null);
        hintTopLayout.setOnClickListener(null);
        // Only the first popup ever bound reaches the expanded panel below. Every later call stops
        // here with the panel hidden.
        if (settingsBound) return;
        hintTopLayout.setBackground(DrawableUtils.getDrawable(foregroundActivity, R.drawable.img_hint_dialog_top));
        settingLayout.setBackground(DrawableUtils.getDrawable(foregroundActivity, R.drawable.img_hint_dialog_bottom));
        settingLayout.setVisibility(View.VISIBLE);
        // A non-null tag marks this view as the one showing the expanded panel. The reset above
        // sets the tag back to null on every rebind.
        container.setTag(new Object());
        // Choosing "on" (position 0) writes true to the goal-vibration, red-card voice and
        // red-card vibration keys, and "off" writes false. The corner-kick key read above is not
        // written here.
        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CacheUtil.putBoolean("FOOTBALL_GOAL_VIBRATION", position == 0);
                CacheUtil.putBoolean("FOOTBALL_RED_VOICE", position == 0);
                CacheUtil.putBoolean("FOOTBALL_RED_VIBRATION", position == 0);
            }
        });
        container.findViewById(R.id.ll_setting_button).setOnClickListener(v -> {
            Intent intent = new Intent(currentActivity, ScoreFootballSetActivity.class);
            currentActivity.startActivity(intent);
        });
        // An empty listener makes the top area consume clicks. showRedCardOverlay replaces it with
        // a listener that opens the match detail.
        hintTopLayout.setOnClickListener(v -> {
        });
        settingsBound = true;
    }

    // 轮询派发动画队列
    private void scheduleQueueDrain(long delayMs) {
        pollingActive = true;
        Observable.interval(delayMs, TimeUnit.MILLISECONDS)
            .observeOn(MainSchedulerProvider.mainThread())
            .subscribe(new Observer<Long>() {
                @Override
                public void onNext(@NonNull Long time) {
                    // Calling onComplete directly ends the loop through stopPolling, which
                    // disposes the subscription stored in onSubscribe.
                    if (pendingQueue.isEmpty()) onComplete();
                    else showNextQueued();
                }

                @Override
                public void onComplete() {
                    stopPolling();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    stopPolling();
                }

                @Override
                public void onSubscribe(Disposable subscription) {
                    disposable = subscription;
                }
            });
    }

    /**
     * A logged-in user is looked up by user id with a null device id. Otherwise the device id is
     * used with a null user id. The follow state comes from the cache in FollowManager.
     */
    private boolean shouldRemindMatch(int matchId, int sportId) {
        UserInfo userInfo = UserManager.getUserInfo();
        String userId = null;
        String deviceId = null;
        if (userInfo != null) {
            userId = BaseApi.loadUserId();
        } else {
            deviceId = BaseApi.getDeviceId();
        }

        return FollowManager.isFollowedInCache(userId, deviceId, String.valueOf(matchId), sportId);
    }

    /**
     * Returns true when the activity that ActivityTracker reports as on top has the same class as
     * the top activity of the front task. It returns false when no task is listed or when
     * getRunningTasks throws SecurityException.
     */
    private boolean isMainActivityTop(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
            if (taskInfos.size() > 0) {
                ComponentName topComponent = taskInfos.get(0).topActivity;
                System.out.println("isMainActivityTop-->topComponent:" + topComponent.getClassName());
                System.out.println("isMainActivityTop-->loadMainActivity:" + AppContextProvider.getInstance().getConfig().getMainActivity().getName());
                Activity activity = ActivityTracker.getTopActivity();
                System.out.println("isMainActivityTop-->topActivity:" + activity.getClass().getName());
                return activity.getClass().getName().equals(topComponent.getClassName());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Called from the 5-second timer in showGoalOverlay. Removing the view from overlayViews first
     * keeps reorderOverlays from laying it out again while it fades.
     */
    private void dismissScoreView(View remove) {
        overlayViews.remove(remove);
        fadeOutOverlay(remove);
    }

    /**
     * Called from the 3-second timer in showRedCardOverlay, with the same removal-then-fade order
     * as dismissScoreView.
     */
    private void dismissRedCardView(View remove) {
        overlayViews.remove(remove);
        fadeOutOverlay(remove);
    }

    private void playGoalFeedback(FootballScore score, boolean isHome) {
        if (goalVibration) ScorePopupUtils.vibrate();
        // A resource id of 0 from getVoiceResId means the chosen voice type has no sound, so
        // playback is skipped.
        int voiceResId = ScorePopupUtils.getVoiceResId(voiceType);
        if (voiceResId != 0) ScorePopupUtils.playSound(voiceResId);
    }

    private void playRedCardFeedback(BallScoreRecord body) {
        if (redCardVibration) ScorePopupUtils.vibrate();
        if (redCardVoice)
            ScorePopupUtils.playSound(R.raw.f_goal_redcard);
    }

    /**
     * Runs on each interval tick. The item is taken from the queue before the foreground and
     * blocked checks, so an item that fails them is dropped and not queued again.
     */
    private void showNextQueued() {
        ScorePopupItem scorePopupItem = pollQueue();
        if (!AppConfig.isAppForeground()) return;
        if (ScorePopupUtils.isPopupBlocked()) return;
        if (scorePopupItem == null) return;
        try {
            voiceType = CacheUtil.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
            goalVibration = CacheUtil.getBoolean("FOOTBALL_GOAL_VIBRATION", Constants.ScoreSetConstant.Companion.getGoal_vibration());
            redCardVoice = CacheUtil.getBoolean("FOOTBALL_RED_VOICE", Constants.ScoreSetConstant.Companion.getRed_voice());
            redCardVibration = CacheUtil.getBoolean("FOOTBALL_RED_VIBRATION", Constants.ScoreSetConstant.Companion.getRed_vibration());
            // A FootballScore becomes a goal popup. A BallScoreRecord is shown only when its
            // eventType is 22, and other event types are consumed without display. Both paths
            // re-run canShowFootballPopup because the foreground may have changed since the item
            // was queued.
            if (scorePopupItem.data instanceof FootballScore) {
                FootballScore footballScore = (FootballScore) scorePopupItem.data;
                if (!canShowFootballPopup(footballScore.getMatchId())) return;
                showGoalOverlay((FootballScore) scorePopupItem.data, scorePopupItem.hostSide);
                playGoalFeedback((FootballScore) scorePopupItem.data, scorePopupItem.hostSide);
            } else if (scorePopupItem.data instanceof BallScoreRecord) {
                BallScoreRecord redCardRecord = (BallScoreRecord) scorePopupItem.data;
                if (redCardRecord.eventType == 22) {
                    if (!canShowFootballPopup(redCardRecord.getMatchId())) return;
                    showRedCardOverlay((BallScoreRecord) scorePopupItem.data);
                    playRedCardFeedback((BallScoreRecord) scorePopupItem.data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized together with pollQueue, because updates may arrive on a thread other than the
     * main-thread interval that drains the queue.
     */
    private synchronized void enqueue(ScorePopupItem item) {
        pendingQueue.add(item);
    }

    /**
     * Existing views are restacked before the new one is appended, so the new view is not
     * positioned by reorderOverlays here. For example, with [A, B] on screen and C added, B gets
     * slot 0 and A slot 1. With a limit of 3 and a fourth view added, the view at index 0 (the
     * oldest) is removed and faded out.
     */
    private void addOverlayView(View view) {
        reorderOverlays();
        overlayViews.add(view);
        // 移除过多的overlay
        int count = overlayViews.size();
        if (count > maxOverlayCount) {
            int excessCount = count - maxOverlayCount;
            while (excessCount > 0) {
                View removeView = overlayViews.remove(0);
                fadeOutOverlay(removeView);
                excessCount--;
            }
        }
    }

    private void reorderOverlays() {
        ArrayList<View> views = new ArrayList<>();
        views.addAll(overlayViews);
        // Reversing gives the most recently added view index 0 when layoutOverlay is called.
        Collections.reverse(views);
        for (int i = 0; i < views.size(); i++) {
            View showView = views.get(i);
            ScorePopupUtils.layoutOverlay(showView, i, currentActivity);
        }
    }

    /**
     * Clearing both pollingActive and disposable lets the next queued update start a new interval.
     */
    private void stopPolling() {
        pollingActive = false;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    // 判断缓存中的数据是否小于给定值，无缓存时视为过期
    public boolean isScoreOutdated(int timeLimit, int matchId, int sportId, boolean isRedCard) {
        if (sportId == 1) {
            ScoreCache scoreCache = ScoreCache.getInstance();
            if (isRedCard) {
                BallScoreRecord scoreRecord = scoreCache.getRedCardRecord(matchId);
                if (scoreRecord != null) return scoreRecord.totalCount < timeLimit;
            } else {
                FootballScore score = scoreCache.getScore(matchId);
                if (score != null) return score.totalGoals < timeLimit;
            }
        } else if (sportId == 2) {
            SoftReference<FootballScore> scoreRef = basketballScores.get(matchId);
            if (scoreRef != null) {
                FootballScore score = scoreRef.get();
                if (score != null) return score.totalGoals < timeLimit;
            }
        } else if (sportId == 5) {
            SoftReference<FootballScore> scoreRef = tennisScores.get(matchId);
            if (scoreRef != null) {
                FootballScore score = scoreRef.get();
                if (score != null) return score.totalGoals < timeLimit;
            }
        } else if (sportId == 3) {
            SoftReference<FootballScore> scoreRef = baseballScores.get(matchId);
            if (scoreRef != null) {
                FootballScore score = scoreRef.get();
                if (score != null) return score.totalGoals < timeLimit;
            }
        }
        return true;
    }

    // 判断足球事件弹窗显示逻辑
    public boolean canShowFootballPopup(int matchId) {
        String canShow;
        // 关注赛事总是显示弹窗，不显示再进一步处理
        if (shouldRemindMatch(matchId, 1)) {
            canShow = "1,matchId:" + matchId;
        } else {
            boolean mainActivityTop = isMainActivityTop(currentActivity)
                && CacheUtil.getInt("KEY_MAIN_TBA_SELECTED", -1)
                == 0 && AppSettings.getInstance().getSelectedMatchType() == 1;
            if (!mainActivityTop) {
                canShow = "2";
                Log.d("judgeUnAttFootballShow", canShow);
                return false;
            }
            ActivityManager am = (ActivityManager) currentActivity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
            if (taskInfos.size() > 0) {
                ComponentName topComponent = taskInfos.get(0).topActivity;
                String componentClassName = topComponent.getClassName();
                if (componentClassName.equals(AppContextProvider.getInstance().getConfig().getMainActivity().getName())) {
                    canShow = "3";
                } else if (FootballMatchActivity.class.getName().equals(componentClassName)) {
                    if (MatchTracker.getInstance().matchId == matchId) {
                        canShow = "4";
                    } else {
                        canShow = "5";
                        Log.d("judgeUnAttFootballShow", canShow);
                        return false;
                    }
                } else {
                    canShow = "6";
                    Log.d("judgeUnAttFootballShow", canShow);
                    return false;
                }
            } else {
                canShow = "6";
                Log.d("judgeUnAttFootballShow", canShow);
                return false;
            }
        }
        Log.d("judgeUnAttFootballShow", canShow);
        return true;
    }

    // 结束后移除缓存
    public void removeCachedMatch(int matchId) {
        ScoreCache.getInstance().removeMatch(matchId);
    }

    // 过滤重复信息
    private boolean isDuplicateRedCard(BallScoreRecord newBody, BallScoreRecord oldBody) {
        return oldBody != null && newBody != null
            && newBody.matchId == oldBody.matchId
            && newBody.totalCount <= oldBody.totalCount
            && newBody.side == oldBody.side;
    }

    // 比分为0或比分未高于缓存时视为重复
    private boolean isRepeatedScore(FootballScore newScore, FootballScore oldScore) {
        // A 0-0 score is always dropped. Otherwise, for the same match, it is a repeat unless at
        // least one side's score went up. For example, old 1-0 and new 1-0 is a repeat, while old
        // 1-0 and new 1-1 is not. With no cached score, any non-zero score is new.
        if (newScore.getGuestScore() == 0 && newScore.getHostScore() == 0) return true;
        if (oldScore != null && newScore.matchId == oldScore.matchId) {
            return newScore.getHostScore() <= oldScore.getHostScore()
                && newScore.getGuestScore() <= oldScore.getGuestScore();
        }
        return false;
    }

    /**
     * totalCount must be set before the duplicate check and before caching, because
     * isDuplicateRedCard and isScoreOutdated compare it. The record is cached before the check, so
     * a dropped repeat still replaces the stored one.
     */
    public void onRedCardNotified(final BallScoreRecord body, boolean hasNext) {
        body.totalCount = body.hostCount + body.guestCount;
        BallScoreRecord oldRecord = ScoreCache.getInstance().getRedCardRecord(body.matchId);
        ScoreCache.getInstance().putRedCardRecord(body);
        if (isDuplicateRedCard(body, oldRecord)) return;
        if (oldRecord == null) oldRecord = new BallScoreRecord();
        // Index 2 of the comparison result is stored as side. showRedCardOverlay then treats side
        // 1 as the host and any other value as the guest for the indicator. An empty
        // BallScoreRecord stands in when nothing was cached.
        body.side = MatchScheduleHelper.compareScorePair(oldRecord.getHostTotal(), body.getHostTotal(),
            oldRecord.getGuestTotal(), body.getGuestTotal())[2];
        // With hasNext false, the update only refreshes the cache and never queues a popup.
        if (!hasNext) return;
        if (ScorePopupUtils.isPopupBlocked()) return;
        // Because && binds tighter than ||, a remind setting of 2 drops every popup, and a setting
        // of 1 drops popups for matches the user does not follow.
        if (Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 1 && !shouldRemindMatch(body.matchId, 1)
            || Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 2) return;
        if (!Constants.ScoreSetConstant.Companion.getRedcard_popups()) return;
        if (popupEnabled) {
            enqueue(new ScorePopupItem(body, System.currentTimeMillis()));
            // An interval is started only when none is running. A running interval picks up the
            // new item on its next tick.
            if (disposable == null && !pollingActive) scheduleQueueDrain(defaultDelayMs);
        }
    }

    /**
     * Works like onRedCardNotified but keeps its data in the event-record cache, which
     * getScoreSummary reads. It does not compute side, so the record's incoming side value is
     * used.
     */
    public void onRedCardChanged(BallScoreRecord body, boolean hasNext) {
        body.totalCount = body.hostCount + body.guestCount;
        BallScoreRecord oldRecord = ScoreCache.getInstance().getEventRecord(body.matchId);
        ScoreCache.getInstance().putEventRecord(body);
        if (isDuplicateRedCard(body, oldRecord)) return;
        if (!hasNext) return;
        if (ScorePopupUtils.isPopupBlocked()) return;
        if (Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 1 && !shouldRemindMatch(body.matchId, 1)
            || Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 2) return;
        // When the corner-kick switch is on, a cached record with a different matchId stops the
        // popup.
        if (Constants.ScoreSetConstant.Companion.getFootball_cornerkick_warn() && oldRecord != null && body.matchId != oldRecord.matchId)
            return; // 不是同一比赛 不处理
        if (popupEnabled) {
            enqueue(new ScorePopupItem(body, System.currentTimeMillis()));
            if (disposable == null && !pollingActive) scheduleQueueDrain(defaultDelayMs);
        }
    }

    @Override
    public void switchActivity(Activity newActivity) {
        if (foregroundActivity == newActivity) return;
        foregroundActivity = newActivity;
        if (overlayParent != null && overlayLayout != null && overlayParent.indexOfChild(overlayLayout) >= 0) {
            overlayParent.removeView(overlayLayout);
        }
        overlayParent = ScreenUtils.getContentParent(newActivity);
        if (overlayLayout == null) overlayLayout = (FrameLayout) newActivity
            .getLayoutInflater().inflate(R.layout.layout_overlay_window_foot, null);
        overlayParent.addView(overlayLayout);
    }

    /**
     * fillGoalView adds the view to overlayLayout and starts its entry animation. addOverlayView
     * then stacks it, and the view is dismissed 5 seconds after being shown.
     */
    public void showGoalOverlay(FootballScore body, boolean hostScored) {
        if (body == null) return;
        View itemView = viewPool.get();
        if (itemView != null) {
            fillGoalView(body, hostScored, itemView);
            AppUtils.postDelayed(() -> dismissScoreView(itemView), 5000);
            addOverlayView(itemView);
        }
    }

    public void showRedCardOverlay(BallScoreRecord record) {
        if (record == null) return;
        View itemView = viewPool.get();
        if (itemView != null) {
            TextView tv_match_time = itemView.findViewById(R.id.vsa_matchTimeTv);
            RelativeLayout rl_score_frame_hint_container = itemView.findViewById(R.id.rl_score_frame_hint_container);
            TextView iv_score_frame_hint = itemView.findViewById(R.id.iv_score_frame_hint);
            TextView iv_score_frame_hint_type = itemView.findViewById(R.id.iv_score_frame_hint_type);
            TextView iv_score_frame_type = itemView.findViewById(R.id.iv_score_frame_type);
            RelativeLayout rl_host_away_score_container = itemView.findViewById(R.id.rl_host_away_score_container);
            TextView tvTeamName1 = itemView.findViewById(R.id.hostTeamNameTv);
            ImageView ivIndicator1 = itemView.findViewById(R.id.iv_indicator_1);
            TextView tvScore1 = itemView.findViewById(R.id.vsaHostScoreTv);
            TextView tvTeamName2 = itemView.findViewById(R.id.guestTeamNameTv);
            ImageView ivIndicator2 = itemView.findViewById(R.id.iv_indicator_2);
            TextView tvScore2 = itemView.findViewById(R.id.vsaGuestScoreTv);
            // 绑定设置面板
            bindSettingsPanel(itemView);
            // 指示器，只有动作触发者会显示指针
            ivIndicator1.setVisibility(record.side == 1 ? View.VISIBLE : View.INVISIBLE);
            ivIndicator2.setVisibility(record.side == 1 ? View.INVISIBLE : View.VISIBLE);
            if (record.eventType == 22) {
                rl_score_frame_hint_container.setVisibility(View.VISIBLE);
                rl_host_away_score_container.setVisibility(View.GONE);
                iv_score_frame_type.setBackgroundResource(R.mipmap.icon_hp_2);
                // For example, hostCount 1 and guestCount 2 gives "全场第 3张", and enlargeLastChars
                // enlarges "3张" to 1.4 times the size.
                iv_score_frame_hint.setText(enlargeLastChars("全场第 " + (record.hostCount + record.guestCount) + "张"));
                iv_score_frame_hint_type.setText("红牌");
            } else {
                rl_score_frame_hint_container.setVisibility(View.GONE);
                rl_host_away_score_container.setVisibility(View.VISIBLE);
                tvScore1.setText(String.valueOf(record.hostCount));
                tvScore2.setText(String.valueOf(record.guestCount));
            }
            tvTeamName1.setText(TeamNameFormatter
                .getNameByLanguage(Constants.ScoreSetConstant.Companion.getMatch_language(), record.hostTeamName, record.tcHostTeamName,
                    record.enHostTeamName, 1, 1));
            tvTeamName2.setText(TeamNameFormatter
                .getNameByLanguage(Constants.ScoreSetConstant.Companion.getMatch_language(), record.guestTeamName, record.tcGuestTeamName,
                    record.enGuestTeamName, 1, 1));
            // 显示本次时间
            ScorePopupUtils.setMatchTime(record.status, record.time, tv_match_time);
            // The view must be in overlayLayout before startScoreAnimation runs and before
            // addOverlayView restacks it. It is dismissed after 3 seconds, which is shorter than
            // the goal popup.
            overlayLayout.addView(itemView);
            ScorePopupUtils.startScoreAnimation(itemView, iv_score_frame_type, false, currentActivity, record.matchId, 1);
            AppUtils.postDelayed(() -> dismissRedCardView(itemView), 3000);
            addOverlayView(itemView);
            // Replaces the listener that bindSettingsPanel set, so tapping the top area of a
            // red-card popup opens that match's detail page.
            itemView.findViewById(R.id.rl_hint_top_layout).setOnClickListener(new ViewClickListener() {
                @Override
                public void onSingleClick(View view) {
                    ScoreNavigator.openMatchDetail(currentActivity, record.matchId, 1);
                }
            });
        }
    }

    @SuppressLint("InflateParams")
    public void onFootballScoreUpdate(final FootballScore footballScore, boolean hostScored, boolean hasNext) {
        if (footballScore == null) return;
        footballScore.setTotalGoals(footballScore.getHostScore() + footballScore.getGuestScore());
        FootballScore oldScore = getCachedMatch(footballScore.matchId);
        ScoreCache.getInstance().putScore(footballScore);
        // 过滤重复信息
        if (isRepeatedScore(footballScore, oldScore)) {
            Log.e("test_push", "checkRepetition: " + footballScore.matchId);
            return;
        }
        if (oldScore == null) oldScore = new FootballScore();
        // Index 2 of the timed comparison reports who scored. A value of 0 or less leaves the
        // caller's hostScored as it was.
        int[] updateState = MatchScheduleHelper.compareScorePairTimed(oldScore.getHostScore(), footballScore.getHostScore(),
            oldScore.getGuestScore(), footballScore.getGuestScore(), oldScore.status, footballScore.status);
        if (updateState[2] > 0) {
            // When the comparison reports a scorer, it overrides the hostScored argument. Value 1
            // means the host scored.
            hostScored = updateState[2] == 1;
            footballScore.setHostScored(hostScored);
        }
        Log.e("test_push", "footballScore: " + footballScore.matchId);
        if (!hasNext) return;
        if (ScorePopupUtils.isPopupBlocked()) return;
        if (Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 1 && !shouldRemindMatch(footballScore.matchId, 1)
            || Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 2) return;
        // A global suppression flag in ScoreCache can stop queueing even when every other check
        // passes.
        if (ScoreCache.getInstance().popupsSuppressed) return;
        if (!Constants.ScoreSetConstant.Companion.getScore_voice()) return;
        if (popupEnabled) {
            enqueue(new ScorePopupItem(footballScore, System.currentTimeMillis(), hostScored));
            if (disposable == null && !pollingActive) scheduleQueueDrain(defaultDelayMs);
        }
    }

    /**
     * Built from the event-record cache that onRedCardChanged fills. Returns null when that match
     * has no record.
     */
    public ScoreSummary getScoreSummary(int matchId) {
        BallScoreRecord scoreCache = ScoreCache.getInstance().getEventRecord(matchId);
        return scoreCache != null ? new ScoreSummary(scoreCache.getHostTotal(), scoreCache.getGuestTotal()) : null;
    }


    /**
     * Undoes the fade-out end state (alpha 0.2, scale 0.6) and any translation, so a pooled view
     * looks normal when it is shown again.
     */
    private void resetOverlayView(View view) {
        View ivRedCard = view.findViewById(R.id.iv_score_frame_type);
        if (ivRedCard != null) {
            ivRedCard.clearAnimation();
        }
        view.clearAnimation();
        view.setTranslationY(0);
        view.setAlpha(1.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }

    /**
     * Fades and shrinks the view over 400 ms, then detaches it and recycles it into the pool. The
     * cleanup is the same for a cancelled or a finished animation. Setting target to null makes it
     * run only once, since Android calls onAnimationEnd after onAnimationCancel.
     */
    private void fadeOutOverlay(View view) {
        view.clearAnimation();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.2F);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.6F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.6F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnim, scaleX, scaleY);
        animatorSet.setDuration(animationDuration);
        animatorSet.start();
        animatorSet.addListener(new AnimationEndListener(view) {
            @Override
            public void onAnimationCancel(Animator animator) {
                if (target != null) {
                    resetOverlayView(target);
                    overlayLayout.removeView(target);
                    viewPool.recycle(target);
                    target = null;
                }
            }

            @Override
            public void onAnimationEnd(@Nullable Animator animator) {
                if (target != null) {
                    resetOverlayView(target);
                    overlayLayout.removeView(target);
                    viewPool.recycle(target);
                    target = null;
                }
            }
        });
    }

    /**
     * Fills a pooled view for a goal. It resets the fields that a red-card popup may have set, and
     * hides the hint line so the score row shows.
     */
    private void fillGoalView(FootballScore scoreBody, boolean hostScored, View view) {
        // 前面做过状态校验，理论不存在空
        if (scoreBody == null) return;
        TextView tv_match_time = view.findViewById(R.id.vsa_matchTimeTv);
        TextView iv_score_frame_hint = view.findViewById(R.id.iv_score_frame_hint);
        TextView iv_score_frame_type = view.findViewById(R.id.iv_score_frame_type);
        TextView tvTeamName1 = view.findViewById(R.id.hostTeamNameTv);
        ImageView ivIndicator1 = view.findViewById(R.id.iv_indicator_1);
        TextView tvScore1 = view.findViewById(R.id.vsaHostScoreTv);
        TextView tvTeamName2 = view.findViewById(R.id.guestTeamNameTv);
        ImageView ivIndicator2 = view.findViewById(R.id.iv_indicator_2);
        TextView tvScore2 = view.findViewById(R.id.vsaGuestScoreTv);
        ImageView iv_score_tankuang_line = view.findViewById(R.id.iv_score_tankuang_line);
        // 修改背景线
        iv_score_tankuang_line.setBackground(DrawableUtils.getDrawable(foregroundActivity, R.drawable.saishi_fenggexian));
        // This runs before the view becomes visible, so the collapsed or expanded settings panel
        // is already in place when the entry animation starts.
        bindSettingsPanel(view);
        TextView iv_score_frame_hint_type = view.findViewById(R.id.iv_score_frame_hint_type);
        iv_score_frame_hint_type.setText("");
        iv_score_frame_type.setBackgroundResource(R.mipmap.icon_jinqiu);
        iv_score_frame_type.setText("");
        // 指示器，只有动作触发者会显示指针
        ivIndicator1.setVisibility(hostScored ? View.VISIBLE : View.INVISIBLE);
        ivIndicator2.setVisibility(hostScored ? View.INVISIBLE : View.VISIBLE);
        tvTeamName1.setText(TeamNameFormatter
            .getNameByLanguage(Constants.ScoreSetConstant.Companion.getMatch_language(), scoreBody.hostTeamName, scoreBody.tcHostTeamName,
                scoreBody.enHostTeamName, 1, 1));
        tvTeamName2.setText(TeamNameFormatter
            .getNameByLanguage(Constants.ScoreSetConstant.Companion.getMatch_language(), scoreBody.guestTeamName, scoreBody.tcGuestTeamName,
                scoreBody.enGuestTeamName, 1, 1));
        tvScore1.setText(String.valueOf(scoreBody.getHostScore()));
        tvScore2.setText(String.valueOf(scoreBody.getGuestScore()));
        // 显示本次时间
        ScorePopupUtils.setMatchTime(scoreBody.status, scoreBody.timePlayed, tv_match_time);
        iv_score_frame_hint.setVisibility(View.GONE);
        // The view is attached here and not in showGoalOverlay, so the entry animation starts on a
        // view that already has a parent.
        overlayLayout.addView(view);
        ScorePopupUtils.startScoreAnimation(view, iv_score_frame_type, true, currentActivity, scoreBody.matchId, 1);
    }

    /**
     * Applies a 1.4 times size span to the last two characters. The string needs at least two
     * characters, since a shorter one gives a negative span start.
     */
    private Spannable enlargeLastChars(String fullString) {
        int enlargeStart = fullString.length() - 2;
        int enlargeEnd = fullString.length();
        float enlargeSize = 1.4f;
        SpannableString spannableString = new SpannableString(fullString);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(enlargeSize);
        spannableString.setSpan(sizeSpan, enlargeStart, enlargeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns null when the queue is empty. The lock is shared with enqueue.
     */
    private synchronized ScorePopupItem pollQueue() {
        if (pendingQueue.isEmpty()) return null;
        return pendingQueue.poll();
    }
}
