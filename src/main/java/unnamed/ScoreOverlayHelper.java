/*
 * Shows in-app pop-up cards, sounds and vibration for live score and red-card events, and keeps
 * the latest event per match in per-sport maps. A transparent overlay layout is inflated into the
 * current activity's content parent, and switchActivity moves it when the user changes screens.
 * Football goals and red cards pass follow and duplicate checks. They are then bound, slid in from
 * the bottom, stacked with at most two kept in the list, and removed after ten seconds. Other
 * sports only store the event and play alerts, and static helpers build numeric sort keys and
 * decide from the task stack and cached values whether an alert may fire.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvarel.app.base.baselib.data.UserInfo;
import com.galvarel.app.base.baselib.web.WebActivity;
import com.galvarel.app.base.score.IScoreHelper;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.score.R;
import com.galvarel.app.score.ui.detail.activity.BaseballMatchActivity;
import com.galvarel.app.score.ui.detail.activity.BasketballMatchActivity;
import com.galvarel.app.score.ui.detail.activity.FootballMatchActivity;
import com.galvarel.app.score.ui.detail.activity.TennisballMatchActivity;
import com.galvarel.app.score.ui.match.filter.MatchFilterActivity;
import com.galvarel.app.score.ui.match.score.activity.MatchLibDetailActivity;
import com.galvarel.app.score.ui.match.score.football.ScoreFootballSetActivity;
import com.galvarel.app.score.ui.match.score.widget.PenetrateFrameLayout;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements IScoreHelper; switchActivity swaps context, activity, rootView and currentRoot
 * together so all of them keep pointing at the same screen.
 */
public class ScoreOverlayHelper implements IScoreHelper {
    /**
     * Content parent of the current activity; the overlay is appended as its last child at the
     * time of adding, so it draws above the activity's own content.
     */
    private ViewGroup rootView;
    /**
     * One overlay container reused across activities; every card view is added to it and later
     * detached from it in removeOverlay.
     */
    private PenetrateFrameLayout overlayLayout;
    /**
     * Cards currently counted as shown, oldest first: addOverlay appends and trims from index 0,
     * and removeOverlay drops an entry before its fade-out starts.
     */
    private List<View> overlayViews;
    private View currentRoot = null;
    /**
     * Cap read by addOverlay; a third card pushes out the oldest one.
     */
    private int maxVisibleCount = 2;
    private float topOffset = 0;
    private PenetrateFrameLayout.OnPenetrateListener touchListener;
    /**
     * context and activity are always assigned the same Activity, here and in switchActivity.
     */
    private Activity context;
    /**
     * Bottom margin in dp shared by the slide-in stop point and the restack positions.
     */
    private int marginDp = 76;
    private Activity activity;

    public static TextCache<String, String> textCache = new TextCache<>();

    public ScoreOverlayHelper(Activity activity) {
        overlayViews = new LinkedList<>();
        touchListener = new OverlayTouchListener(this);
        rootView = ScreenUtils.getContentParent(activity);
        // The first child is read before the overlay is appended, so currentRoot refers to the
        // activity's own content rather than the overlay.
        currentRoot = rootView.getChildAt(0);
        overlayLayout = (PenetrateFrameLayout) activity.getLayoutInflater().inflate(R.layout.layout_overlay_window, null);
        rootView.addView(overlayLayout);
        // Screen height minus navigation bar minus the 76 dp margin, in pixels.
        topOffset = ScreenUtils.getScreenHeight() - ScreenUtils.getNavBarHeight(null) - ScreenUtils.dpToPx(marginDp);
        overlayLayout.setTouchEventListener(touchListener);
        this.context = activity;
        this.activity = activity;

    }

    /**
     * Length in ms of the slide-in, restack and fade-out animations.
     */
    private long animDuration = 500;

    /**
     * Latest football goal per match. Entries are put under getId() in showFootballScore and under
     * matchId when bound, and the map is cleared once it holds more than 50.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, FootballScore> footballScores = new HashMap<Integer, FootballScore>();
    @SuppressLint("UseSparseArrays")
    private Map<Integer, BallScoreRecord> redCardEvents = new HashMap<Integer, BallScoreRecord>();

    @SuppressLint("UseSparseArrays")
    private Map<Integer, FootballScore> basketballScores = new HashMap<Integer, FootballScore>();

    @SuppressLint("UseSparseArrays")
    private Map<Integer, FootballScore> tennisScores = new HashMap<Integer, FootballScore>();

    @SuppressLint("UseSparseArrays")
    private Map<Integer, FootballScore> baseballScores = new HashMap<Integer, FootballScore>();

    /**
     * Checks whether this app's screen is in front of the top running task.
     */
    private static boolean isTopActivity(Context context){
        try {
            ActivityManager activityManager = ((ActivityManager)(context.getSystemService(Context.ACTIVITY_SERVICE)));
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            if (runningTaskInfos.size() > 0) {
                ComponentName cn = runningTaskInfos.get(0).topActivity;
                Activity activity = ActivityTracker.getTopActivity();
                if (activity != null) {
                    // Compares the tracker's topmost activity with the task's top component by
                    // class name.
                    return activity.getClass().getName().equals(cn.getClassName());
                }else{
                    // With no tracked activity, only the configured main activity counts as being
                    // on top.
                    return AppContextProvider.getInstance().getConfig().getMainActivity().getName().equals(cn.getClassName());
                }
            }
        }catch(SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs from the 10 s timer in showRedCard. Dropping the record lets a later identical card for
     * the match show again and makes isExpired return true for it.
     */
    private void removeRedCardView(View v, BallScoreRecord event) {
        removeOverlay(v);
        redCardEvents.remove(event.matchId);
    }

    /**
     * timePlayed > 0 is taken as elapsed seconds and rounded up to whole minutes, e.g. 125 gives
     * ceil(2.08) = 3 and shows "3'". Otherwise matchTime is a start time in milliseconds and the
     * elapsed time is rounded up the same way; a start in the future is clamped to 0.
     */
    private void setMatchTime(long timePlayed, long matchTime, TextView tv) {
        long ft = 0;
        if (timePlayed > 0) {
            ft = timePlayed;
            ft = (int) Math.ceil(ft * 1f / 60);
        } else {
            ft = (int) Math.ceil(((System.currentTimeMillis() - matchTime) * 1f) / 60000);// 比赛时间
            if (ft < 0) {
                ft = 0;
            }
        }
        // Minutes below 90 show as, for example, 45'; 90 and above collapse to a fixed label with
        // a leading space.
        tv.setText(ft < 90 ? ft + "'" : " 90+");
    }

    /**
     * Makes the icon visible first so its spin is seen, then starts the endless rotation.
     */
    private void showView(View view) {
        view.setVisibility(View.VISIBLE);
        startRotation(view);
    }

    private void startRotation(View view) {
        // Pivots at the view's centre and makes one full turn every 800 ms at a linear rate,
        // repeating until removeOverlay clears it.
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    /**
     * Slides the card up from the bottom edge while fading it in. When spinIcon is set, viewH
     * starts spinning once the slide ends.
     */
    private void animateInWithCallback(View view, View viewH, boolean spinIcon) {
        int height = ScreenUtils.getNavBarHeight(null);
        float margin = ScreenUtils.dpToPx(marginDp);
        int total = 0;
        // Without a navigation bar, or off a phone, the stop point leaves out the bar height and
        // uses 90 dp instead of 102 dp.
        if (isOverlayBlocked() || !ScorePopupUtils.isPhone(context)) {
            total = 90;
            height = 0;
        } else {
            total = 102;
        }
        // Example at density 3 on a 2000 px screen with a 120 px bar: 2000 - 120 - 306 - 228 =
        // 1346 px translation.
        float d = ScreenUtils.getScreenHeight() - height - ScreenUtils.dpToPx(total) - margin;
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", ScreenUtils.getScreenHeight(), d);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorY, animatorA);
        animatorSet.setDuration(animDuration);
        animatorSet.start();
        // The set runs for 500 ms, so the listener added right after start() is in place before
        // the set ends.
        animatorSet.addListener(new AnimationEndListener() {

            @Override
            public void onAnimationEnd(@Nullable Animator animation) {

                // showRedCard passes false so the red-card icon stays still; bindFootballScore
                // passes true.
                if (spinIcon) {
                    showView(viewH);
                }
            }
        });

    }

    /**
     * Same slide and fade as animateInWithCallback, with no end callback; spinIcon is not read.
     */
    private void animateIn(View view, boolean spinIcon) {
        int height = ScreenUtils.getNavBarHeight(null);
        float margin = ScreenUtils.dpToPx(marginDp);
        int total = 0;
        if (isOverlayBlocked() || !ScorePopupUtils.isPhone(context)) {
            total = 90;
            height = 0;
        } else {
            total = 102;
        }
        // Same stop point as animateInWithCallback, so cards from both paths land on the same
        // line.
        float d = ScreenUtils.getScreenHeight() - height - ScreenUtils.dpToPx(total) - margin;
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", ScreenUtils.getScreenHeight(), d);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorY, animatorA);
        animatorSet.setDuration(animDuration);
        animatorSet.start();

    }


    /**
     * d is a raw resource id. The method does nothing while score alerts are switched off in
     * AppConfig.
     */
    private void playSound(int d) {
        if (!AppConfig.isScoreAlertEnabled()) {
            return;
        }
        try {
            // MediaPlayer.create returns null when the resource cannot be prepared; the resulting
            // exception is caught below and only printed.
            MediaPlayer mediaPlayer = MediaPlayer.create(context, d);
            // Each call builds its own player and frees it when playback completes, so overlapping
            // alerts do not share a player.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void vibrate() {
        if (!AppConfig.isScoreAlertEnabled()) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Fixed 300 ms buzz, gated by the same AppConfig flag as playSound.
        vibrator.vibrate(300);
    }

    /**
     * Packs importance above the goal score: buildScoreKey(3, 2) = 2 * 1000 + 3 = 2003. Negative
     * inputs count as 0, and scores of 1000 or more reach into the next importance step.
     */
    public static int buildScoreKey(int goalScore, int important) {
        important = important < 0 ? 0 : important;
        return 1000 * important + (goalScore < 0 ? 0 : goalScore);
    }

    /**
     * Packs happen, index and the parsed minute into one int: buildTimeKey("30", 2, 1) = 1 * 10000
     * + 2 * 100 + 2 = 10202. Negative happen or index count as 0.
     */
    public static int buildTimeKey(String minutes, int index, int happen) {
        happen = happen < 0 ? 0 : happen;
        index = index < 0 ? 0 : index;
        return 10000 * happen + 100 * index + parseMinutes(minutes);
    }

    /**
     * Null or empty input gives 0, and any text containing "A" gives 4. The values 15, 30 and 40
     * map to 1, 2 and 3, and other numbers pass through unchanged, so "45" gives 45. Text that is
     * neither numeric nor contains "A" makes Integer.valueOf throw NumberFormatException.
     */
    public static int parseMinutes(String minutes){
        int timeKey;
        if (minutes != null && !TextUtils.isEmpty(minutes)) {
            if (minutes.contains("A")) {
                timeKey = 4;
            } else {
                timeKey = Integer.valueOf(minutes);
                if (timeKey == 15) {
                    timeKey = 1;
                } else if (timeKey == 30) {
                    timeKey = 2;
                } else if (timeKey == 40) {
                    timeKey = 3;
                }

            }
        } else {
            timeKey = 0;
        }
        return timeKey;
    }


    /**
     * Same match and same host and guest score. Callers pass the incoming score first and the
     * stored one second, so a missing stored record returns false and the new score goes on.
     */
    private boolean isSameScore(FootballScore old, FootballScore score) {

        return score != null && old.matchId == score.matchId && old.getHostScore() == score.getHostScore() && old.getGuestScore() == score.getGuestScore();

    }

    /**
     * A red card is a repeat when match, side and time all equal the stored one; a missing stored
     * record returns false.
     */
    private boolean isSameRedCard(BallScoreRecord old, BallScoreRecord score) {

        return score != null && old.matchId == score.matchId && old.side == score.side && old.time == score.time;

    }

    /**
     * With user info present, the follow is looked up by the loaded user id, otherwise by device
     * id. An empty user id falls through to the device lookup, and any non-null follow record
     * counts as followed.
     */
    private boolean isFollowed(int matchId, int matchType) {
        String deviceId = null;
        String userId = null;
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            userId = BaseApi.loadUserId();
        } else {
            deviceId = BaseApi.getDeviceId();
        }
        return (!TextUtils.isEmpty(userId) ? FollowManager.getUserFollow(matchId, matchType, userId)
                : FollowManager.getDeviceFollow(matchId, matchType, deviceId)) != null;
    }

    /**
     * Moves the single overlay into act's content parent so cards keep showing on the new screen.
     */
    @Override
    public void switchActivity(Activity act) {
        // Only app mode 1 moves the overlay; any other mode, or the same activity again, leaves
        // everything attached where it is.
        if (AppSettings.getInstance().getAppMode() != 1) {
            return;
        }
        if (activity == act) {
            return;
        }
        // With the prompt-range setting off, act is accepted only if it is an instance of the
        // tracked top activity's class or one of the listed screens. Otherwise the overlay stays
        // on the previous activity.
        if (!Constants.ScoreSetConstant.Companion.getScore_prompt_range()) {
            Activity top = ActivityTracker.getTopActivity();
            boolean perm = false;
            if (top != null) {
                perm = act.getClass().isInstance(top);
            }
            perm = perm || act instanceof FootballMatchActivity || act instanceof WebActivity ||
                    act instanceof ScoreFootballSetActivity ||
                    act instanceof MatchFilterActivity ||
                    act instanceof MatchLibDetailActivity;
            if (!perm) {
                return;
            }
        }


        activity = act;
        context = act;
        // A view can have only one parent, so the overlay must leave the old root before the
        // addView below, or addView throws IllegalStateException.
        if (rootView != null && overlayLayout != null) {
            int index = rootView.indexOfChild(overlayLayout);
            if (index >= 0) {
                rootView.removeView(overlayLayout);
            }
        }

        rootView = ScreenUtils.getContentParent(act);
        currentRoot = rootView.getChildAt(0);
        // Reinflated only when missing; a fresh layout has no touch listener, so it is set again
        // here.
        if (overlayLayout == null) {
            overlayLayout = (PenetrateFrameLayout) act.getLayoutInflater().inflate(R.layout.layout_overlay_window, null);
            overlayLayout.setTouchEventListener(touchListener);
        }
        rootView.addView(overlayLayout);
    }

    /**
     * isHost selects the host setting, otherwise the guest setting. Settings 1 to 5 pick a shared
     * sound, and any other value falls back to that side's default goal sound.
     */
    private int getVoiceResId(boolean isHost) {
        int res = -1;
        if (isHost) {
            switch (Constants.ScoreSetConstant.Companion.getScore_host_team_voice()) {
                case 1:
                    res = R.raw.f_goal_opt1;
                    break;
                case 2:
                    res = R.raw.f_goal_opt2;
                    break;
                case 3:
                    res = R.raw.f_goal_opt3;
                    break;
                case 4:
                    res = R.raw.f_goal_opt4;
                    break;
                case 5:
                    res = R.raw.f_goal_opt5;
                    break;
                default:
                    res = R.raw.f_goal_host;
                    break;
            }
        } else {
            switch (Constants.ScoreSetConstant.Companion.getScore_guest_team_voice()) {
                case 1:
                    res = R.raw.f_goal_opt1;
                    break;
                case 2:
                    res = R.raw.f_goal_opt2;
                    break;
                case 3:
                    res = R.raw.f_goal_opt3;
                    break;
                case 4:
                    res = R.raw.f_goal_opt4;
                    break;
                case 5:
                    res = R.raw.f_goal_opt5;
                    break;
                default:
                    res = R.raw.f_goal_guest;
                    break;
            }
        }
        return res;
    }

    /**
     * service picks the map: 1 reads redCardEvents or footballScores depending on redCard, 2
     * basketball, 5 tennis and 3 baseball. No stored record, or any other service, gives true.
     * Otherwise the result is true when the stored deadline, or the red card's totalCount, is
     * below score: a deadline of 5 with score 7 gives true.
     */
    public boolean isExpired(int score, int matchId, int service, boolean redCard) {
        boolean flag = true;
        if (service == 1) {
            if (redCard) {
                BallScoreRecord event = redCardEvents.get(matchId);
                if (event != null) {
                    flag = event.totalCount < score;
                }
            } else {
                FootballScore record = footballScores.get(matchId);
                if (record != null) {
                    flag = record.deadline < score;
                }
            }
        } else if (service == 2) {
            FootballScore record = basketballScores.get(matchId);
            if (record != null) {
                flag = record.deadline < score;
            }
        } else if (service == 5) {
            FootballScore record = tennisScores.get(matchId);
            if (record != null) {
                flag = record.deadline < score;
            }
        } else if (service == 3) {
            FootballScore record = baseballScores.get(matchId);
            if (record != null) {
                flag = record.deadline < score;
            }
        }
        return flag;

    }

    /**
     * Returns 0, 1 or 2. For a stored red card it gives 1 when time is past its start time, else 2
     * when m is past its duration. For a stored score of type 1, 2, 5 or 3 it gives 1 when time is
     * past the start time, else 2 when time is past the duration. No record gives 0.
     */
    public int compareTimeState(int time, int m, int matchId, int type, boolean redCard) {
        int result = 0;
        FootballScore score = null;
        if (type == 1) {
            if (redCard) {
                BallScoreRecord event = redCardEvents.get(matchId);
                if (event != null) {
                    if (time > event.getStartTime()) {
                        result = 1;
                    } else if (m > event.getDuration()) {
                        result = 2;
                    }
                }
            } else {
                score = footballScores.get(matchId);
            }
        } else if (type == 2) {
            score = basketballScores.get(matchId);
        } else if (type == 5) {
            score = tennisScores.get(matchId);
        } else if (type == 3) {
            score = baseballScores.get(matchId);
        }
        if (score != null) {
            if (time > score.getStartTime()) {
                result = 1;
            } else if (time > score.getDuration()) {
                result = 2;
            }
        }
        return result;
    }

    /**
     * Uses the same map choice as isExpired. It is true only when a stored record's expire time is
     * below time, so a missing record or an unknown type gives false.
     */
    public boolean hasPassedTime(int time, int matchId, int type, boolean redCard) {
        boolean flag = false;
        if (type == 1) {
            if (redCard) {
                BallScoreRecord event = redCardEvents.get(matchId);
                if (event != null) {
                    flag = event.getExpireTime() < time;
                }
            } else {
                FootballScore score = footballScores.get(matchId);
                if (score != null) {
                    flag = score.getExpireTime() < time;
                }
            }
        } else if (type == 2) {
            FootballScore score = basketballScores.get(matchId);
            if (score != null) {
                flag = score.getExpireTime() < time;
            }
        } else if (type == 5) {
            FootballScore score = tennisScores.get(matchId);
            if (score != null) {
                flag = score.getExpireTime() < time;
            }
        } else if (type == 3) {
            FootballScore score = baseballScores.get(matchId);
            if (score != null) {
                flag = score.getExpireTime() < time;
            }
        }

        return flag;
    }

    /**
     * True when the device reports no navigation bar. showRedCard and showFootballScore then skip
     * the card entirely, and the animations leave out the bar height.
     */
    private boolean isOverlayBlocked() {
        return !ScreenUtils.hasNavigationBar();
    }

    /**
     * Decides whether a non-football alert may fire. The app must be in front (isTopActivity), and
     * all then skips every other check.
     */
    public static boolean canShow(long matchId, int service, boolean all, Activity context) {

        Logan.d("canShow,start" + service);
        boolean isTopActivity = isTopActivity(context);
        if (!isTopActivity) {
            return false;
        }
        if(all){
            return true;
        }
        boolean sub = true;
        // sub gates services 3 and 5 on the cached KEY_MAIN_TBA_SELECTED_WB value: 3 needs 2, 5
        // needs 1, and other services keep true.
        if (service == 3 && CacheUtil.getInt("KEY_MAIN_TBA_SELECTED_WB", 1) != 2) {
            sub = false;
        }

        if (service == 5) {
            sub = CacheUtil.getInt("KEY_MAIN_TBA_SELECTED_WB", 1) == 1;
        }
        boolean canShow = false;
        // KEY_MAIN_TBA_SELECTED must be 0. KEY_MAIN_SCORE_TBA_SELECTED must be 2 for service 2, or
        // -1 for the other services, which also need sub.
        if (service == 2) {
            if (CacheUtil.getInt("KEY_MAIN_TBA_SELECTED", -1) == 0 && CacheUtil.getInt("KEY_MAIN_SCORE_TBA_SELECTED", 0) == 2) {
                canShow = true;
            }
        } else {
            canShow = sub && CacheUtil.getInt("KEY_MAIN_TBA_SELECTED", -1) == 0 && CacheUtil.getInt("KEY_MAIN_SCORE_TBA_SELECTED", 0) == -1;
        }

        // finished is true when the front task's top class is the configured main activity;
        // together with canShow that alone allows the alert.
        boolean finished = false;
        ActivityManager activityManager = ((ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE)));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos.size() > 0) {
            ComponentName cn = runningTaskInfos.get(0).topActivity;
            Logan.d("canShow,topComponentName:" + cn.getClassName());
            if (cn.getClassName().equals(AppContextProvider.getInstance().getConfig().getMainActivity().getName())) {
                finished = true;
            }
        }
        if (canShow && finished) {
            return true;
        }
        try {
            if (canShow && runningTaskInfos.size() > 0) {
                ComponentName cn = runningTaskInfos.get(0).topActivity;
                final String className = cn.getClassName();
                // Otherwise the top class decides. A class ending in MainNewActivity passes, and
                // each match detail screen passes only for its own service and the match its
                // manager currently holds.
                if (className.endsWith("MainNewActivity")) {
                    return true;
                } else if (BasketballMatchActivity.class.getName().equals(className) && service == 2) {
                    Logan.d("canShow,matchId:" + matchId + ",ManagerId:" + BasketballMatchManager.getInstance().matchId);
                    return BasketballMatchManager.getInstance().matchId == matchId;
                } else if (BaseballMatchActivity.class.getName().equals(className) && service == 3) {
                    return BaseballMatchManager.getInstance().matchId == matchId;
                } else if (TennisballMatchActivity.class.getName().equals(className) && service == 5) {
                    return TennisMatchManager.getInstance().matchId == matchId;
                }

            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows a red-card pop-up with alerts. It skips everything when there is no navigation bar,
     * when the remind setting is 2, or when it is 1 and the match is not followed.
     */
    public void showRedCard(BallScoreRecord event) {
        if (isOverlayBlocked()) {
            return;
        }
        if ((Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 1 && !isFollowed(event.matchId, 1))
                || (Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 2)) {
            return;
        }

        // A stored card with the same side and time is a repeat and stops here, so a card alerts
        // once while it stays stored.
        BallScoreRecord old = redCardEvents.get(event.matchId);
        if (isSameRedCard(event, old)) {
            return;
        }
        // Size cap: once past 50 entries the whole map is dropped, not just the oldest entry.
        if (redCardEvents.size() > 50) {
            redCardEvents.clear();
        }
        redCardEvents.put(event.matchId, event);

        // The pop-up and the vibration-and-sound settings are independent; either one can run
        // alone.
        if (Constants.ScoreSetConstant.Companion.getRedcard_popups()) {
            redCardEvents.put(event.matchId, event);
            final View singleNode = context.getLayoutInflater().inflate(R.layout.view_score_animation, null);

            final ConstraintLayout cl_root = singleNode.findViewById(R.id.cl_root);
            final TextView vsa_matchTimeTv = singleNode.findViewById(R.id.vsa_matchTimeTv);
            final TextView hostTeamNameTv = singleNode.findViewById(R.id.hostTeamNameTv);
            final TextView guestTeamNameTv = singleNode.findViewById(R.id.guestTeamNameTv);
            final TextView vsaHostScoreTv = singleNode.findViewById(R.id.vsaHostScoreTv);
            final TextView vsaGuestScoreTv = singleNode.findViewById(R.id.vsaGuestScoreTv);

            final ImageView vsaIconIv = singleNode.findViewById(R.id.vsa_IconIv);
            final TextView textType = singleNode.findViewById(R.id.textType);
            final TextView line_divider = singleNode.findViewById(R.id.line_divider);

            cl_root.setBackground(DrawableUtils.getDrawable(context, R.drawable.img_pop_img));
            line_divider.setBackground(DrawableUtils.getDrawable(context, R.drawable.saishi_fenggexian));
            vsaIconIv.setImageResource(R.mipmap.ic_redcard);
            vsaIconIv.setVisibility(View.VISIBLE);
            textType.setText("红牌");

            // side 1 highlights the host in yellow with a 14 sp name; any other side highlights
            // the guest instead.
            if (event.side == 1) {
                hostTeamNameTv.setTextSize(14f);
                guestTeamNameTv.setTextSize(12f);
                hostTeamNameTv.setTextColor(context.getResources().getColor(R.color.color_fcff00));
                guestTeamNameTv.setTextColor(context.getResources().getColor(R.color.white));
                vsaHostScoreTv.setTextColor(context.getResources().getColor(R.color.color_fcff00));
                vsaGuestScoreTv.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                guestTeamNameTv.setTextSize(14f);
                hostTeamNameTv.setTextSize(12f);
                guestTeamNameTv.setTextColor(context.getResources().getColor(R.color.color_fcff00));
                hostTeamNameTv.setTextColor(context.getResources().getColor(R.color.white));
                vsaGuestScoreTv.setTextColor(context.getResources().getColor(R.color.color_fcff00));
                vsaHostScoreTv.setTextColor(context.getResources().getColor(R.color.white));

            }

            // The score fields show each side's red-card count, not goals.
            vsaHostScoreTv.setText(String.valueOf(event.hostCount));
            vsaGuestScoreTv.setText(String.valueOf(event.guestCount));

            hostTeamNameTv.setText(TeamNameFormatter.getNameByLanguage(Constants.ScoreSetConstant.Companion.getMatch_language(), event.hostTeamName, event.tcHostTeamName, event.enHostTeamName, 1, 1));
            guestTeamNameTv.setText(TeamNameFormatter.getNameByLanguage(Constants.ScoreSetConstant.Companion.getMatch_language(), event.guestTeamName, event.tcGuestTeamName, event.enGuestTeamName, 1, 1));

            setMatchTime(event.time, event.matchTime, vsa_matchTimeTv);

            singleNode.setClickable(true);
            overlayLayout.addView(singleNode);
            animateInWithCallback(singleNode, vsaIconIv, false);
            // The timer fires after 10 s whatever happens to the stack, so addOverlay may already
            // have faded this card out when two newer cards arrived.
            AppUtils.postDelayed(() -> removeRedCardView(singleNode, event), 10 * 1000);
            // addOverlay restacks the older cards and may evict the oldest one.
            addOverlay(singleNode);
        }
        if (Constants.ScoreSetConstant.Companion.getRedcard_vibrator()) {
            vibrate();
            playSound(R.raw.f_redcard);
        }
    }

    /**
     * totalCount is filled in on every event, shown or not; isExpired later reads it from the
     * stored record.
     */
    public void onRedCardEvent(BallScoreRecord event, boolean show) {
        event.totalCount = event.hostCount + event.guestCount;
        if (!show) {
            return;
        }
        showRedCard(event);
    }

    /**
     * Runs from the 10 s timer and removes the entry stored under getId().
     */
    private void removeScoreView(View v, FootballScore score) {
        removeOverlay(v);
        footballScores.remove(score.getId());
    }

    @SuppressLint("InflateParams")
    public void showFootballScore(FootballScore score, boolean isHost, boolean show) {
        // End time is start plus duration, and it is set even when show is false.
        score.setEndTime(score.getStartTime() + score.getDuration());
        if (!show) {
            return;
        }
        if (isOverlayBlocked()) {
            return;
        }
        // Same remind gating as red cards, but the follow lookup uses the score's own sportType.
        if ((Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 1 && !isFollowed(score.matchId, score.sportType))
                || (Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 2)) {
            return;
        }
        // Looks the score up by matchId; a repeat of the stored host and guest score stops here.
        FootballScore old = footballScores.get(score.matchId);
        if (isSameScore(score, old)) {
            return;
        }
        if (footballScores.size() > 50) {
            footballScores.clear();
        }
        footballScores.put(score.getId(), score);
        if (isOverlayBlocked()) {
            return;
        }
        // bindFootballScore plays the sound and vibration once the card is bound.
        final View singleNode = context.getLayoutInflater().inflate(R.layout.view_score_animation, null);

        // bindFootballScore also stores the score under matchId and adds the view to overlayLayout
        // before addOverlay restacks it.
        bindFootballScore(score, isHost, singleNode);
        AppUtils.postDelayed(() -> removeScoreView(singleNode, score), 10 * 1000);
        addOverlay(singleNode);
    }

    /**
     * isHost highlights the host side in yellow and a larger font; false does the same for the
     * guest. The icon spins once the slide-in ends.
     */
    public void bindFootballScore(FootballScore score, boolean isHost, View singleNode) {
        final ConstraintLayout cl_root = singleNode.findViewById(R.id.cl_root);
        final TextView vsa_matchTimeTv = singleNode.findViewById(R.id.vsa_matchTimeTv);
        final TextView hostTeamNameTv = singleNode.findViewById(R.id.hostTeamNameTv);
        final TextView guestTeamNameTv = singleNode.findViewById(R.id.guestTeamNameTv);
        final TextView vsaHostScoreTv = singleNode.findViewById(R.id.vsaHostScoreTv);
        final TextView vsaGuestScoreTv = singleNode.findViewById(R.id.vsaGuestScoreTv);

        final ImageView vsaIconIv = singleNode.findViewById(R.id.vsa_IconIv);
        final TextView line_divider = singleNode.findViewById(R.id.line_divider);
        cl_root.setBackground(DrawableUtils.getDrawable(context, R.drawable.img_pop_img));
        line_divider.setBackground(DrawableUtils.getDrawable(context, R.drawable.saishi_fenggexian));
        vsaGuestScoreTv.setVisibility(View.VISIBLE);

        vsaIconIv.setImageResource(R.mipmap.ic_score_football);


        if (isHost) {
            hostTeamNameTv.setTextSize(14f);
            guestTeamNameTv.setTextSize(12f);
            vsaHostScoreTv.setTextColor(context.getResources().getColor(R.color.color_fcff00));
            vsaGuestScoreTv.setTextColor(context.getResources().getColor(R.color.white));
            hostTeamNameTv.setTextColor(context.getResources().getColor(R.color.color_fcff00));
            guestTeamNameTv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            hostTeamNameTv.setTextSize(12f);
            guestTeamNameTv.setTextSize(14f);
            vsaHostScoreTv.setTextColor(context.getResources().getColor(R.color.white));
            vsaGuestScoreTv.setTextColor(context.getResources().getColor(R.color.color_fcff00));
            hostTeamNameTv.setTextColor(context.getResources().getColor(R.color.white));
            guestTeamNameTv.setTextColor(context.getResources().getColor(R.color.color_fcff00));

        }

        if (score != null) {
            hostTeamNameTv.setText(TeamNameFormatter.getNameByLanguage(Constants.ScoreSetConstant.Companion.getMatch_language(), score.hostTeamName, score.tcHostTeamName, score.enHostTeamName, 1, 1));
            guestTeamNameTv.setText(TeamNameFormatter.getNameByLanguage(Constants.ScoreSetConstant.Companion.getMatch_language(), score.guestTeamName, score.tcGuestTeamName, score.enGuestTeamName, 1, 1));
            vsaHostScoreTv.setText(String.valueOf(score.getHostScore()));
            vsaGuestScoreTv.setText(String.valueOf(score.getGuestScore()));
            setMatchTime(score.timePlayed, score.matchTime, vsa_matchTimeTv);
            footballScores.put(score.matchId, score);
        }
        singleNode.setClickable(true);
        overlayLayout.addView(singleNode);

        animateInWithCallback(singleNode, vsaIconIv, true);
        // Sound needs the score_voice setting, and vibration additionally needs score_vibration;
        // getVoiceResId picks the host or guest sound.
        if (Constants.ScoreSetConstant.Companion.getScore_voice()) {
            if (Constants.ScoreSetConstant.Companion.getScore_vibration()) {
                vibrate();
            }
            playSound(getVoiceResId(isHost));
        }

    }

    /**
     * Always stores the event, but no card is shown. Alerts fire only when isVoice is set and
     * canShow passes for service 2; voice defaults to on and vibration to off when nothing is
     * cached.
     */
    public void onBasketballScore(FootballScore score, boolean isVoice) {
        score.setEndTime(score.getStartTime() + score.getDuration());
        basketballScores.put(score.getId(), score);
        if (!isVoice) {
            return;
        }
        if (!canShow(score.getId(), 2, false, context)) {
            return;
        }
        boolean voice = CacheUtil.getBoolean("BASKET_GOAL_VOICE_basket", true);
        boolean vibrator = CacheUtil.getBoolean("BASKET_GOAL_VIBRATION_basket", false);
        if (voice) {
            playSound(R.raw.basket_get_score);
        }
        if (vibrator) {
            vibrate();
        }
    }

    /**
     * Binds only names and scores, slides the card in without an icon spin and plays a fixed
     * sound. Unlike showFootballScore, it schedules no removal and does not call addOverlay.
     */
    public void showSingleNode(FootballScore score, View singleNode) {

        TextView hostTeamNameTv = singleNode.findViewById(R.id.hostTeamNameTv);
        TextView guestTeamNameTv = singleNode.findViewById(R.id.guestTeamNameTv);
        TextView vsaHostScoreTv = singleNode.findViewById(R.id.vsaHostScoreTv);
        TextView vsaGuestScoreTv = singleNode.findViewById(R.id.vsaGuestScoreTv);
        if (score != null) {
            hostTeamNameTv.setText(TeamNameFormatter.getNameByLanguage(Constants.ScoreSetConstant.Companion.getMatch_language(), score.hostTeamName, score.tcHostTeamName, score.enHostTeamName, 1, 1));
            guestTeamNameTv.setText(TeamNameFormatter.getNameByLanguage(Constants.ScoreSetConstant.Companion.getMatch_language(), score.guestTeamName, score.tcGuestTeamName, score.enGuestTeamName, 1, 1));
            vsaHostScoreTv.setText(String.valueOf(score.getHostScore()));
            vsaGuestScoreTv.setText(String.valueOf(score.getGuestScore()));
            footballScores.put(score.matchId, score);
        }
        singleNode.setClickable(true);
        overlayLayout.addView(singleNode);
        animateIn(singleNode, true);
        if (Constants.ScoreSetConstant.Companion.getScore_voice()) {
            if (Constants.ScoreSetConstant.Companion.getScore_vibration()) {
                vibrate();
            }
            playSound(R.raw.single_node);

        }

    }

    public void onTennisScore(FootballScore score, boolean isVoice) {
        // Stored before the end time is set; the map holds the same object, so the stored entry
        // sees the end time too.
        tennisScores.put(score.getId(), score);
        score.setEndTime(score.getStartTime() + score.getDuration());
        if (!isVoice) {
            return;
        }
        // Alerts follow the basketball pattern, with service 5 and the tennis cache keys.
        if (!canShow(score.getId(), 5, false, context)) {
            return;
        }
        boolean voice = CacheUtil.getBoolean("t_scoreVoice_tenis", true);
        boolean vibrator = CacheUtil.getBoolean("t_scoreVibration_tenis", false);

        if (voice) {
            playSound(R.raw.tennis);
        }
        if (vibrator) {
            vibrate();
        }
    }

    public void onBaseballScore(FootballScore score, boolean isVoice) {
        baseballScores.put(score.getId(), score);
        score.setEndTime(score.getStartTime() + score.getDuration());
        if (!isVoice) {
            return;
        }
        // Alerts follow the basketball pattern, with service 3 and the baseball cache keys.
        if (!canShow(score.getId(), 3, false, context)) {
            return;
        }
        boolean voice = CacheUtil.getBoolean("base_t_scoreVoice_Base", true);
        boolean vibrator = CacheUtil.getBoolean("base_t_scoreVibration_Base", false);

        if (voice) {
            playSound(R.raw.baseball);
        }
        if (vibrator) {
            vibrate();
        }
    }

    /**
     * Drops the card from the list at once, so restacking and the cap stop counting it. It then
     * fades to 0.2 alpha and shrinks to 60% over 500 ms before detaching the view.
     */
    public void removeOverlay(View view) {
        view.clearAnimation();
        overlayViews.remove(view);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.6f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorA, scaleX, scaleY);
        set.setDuration(animDuration);
        set.start();
        set.addListener(new AnimationEndListener() {

            @Override
            public void onAnimationEnd(@Nullable Animator animator) {
                // Stops the infinite icon spin started by showView before the view leaves the
                // layout.
                ImageView icon = view.findViewById(R.id.vsa_IconIv);
                if (icon != null) {
                    icon.clearAnimation();
                }
                view.clearAnimation();
                overlayLayout.removeView(view);
            }
        });
    }

    /**
     * Restacks the existing cards before appending, so the new card keeps its slide-in position at
     * the bottom and the older ones move up.
     */
    public void addOverlay(View view) {
        reorderOverlays();
        overlayViews.add(view);
        // Over the cap of 2, the card at index 0, the oldest, is faded out.
        if (overlayViews.size() > maxVisibleCount) {
            removeOverlay(overlayViews.get(0));
        }
    }

    public void reorderOverlays() {

        // A reversed copy gives slot 0 to the newest card and keeps the list oldest first.
        List<View> views = new ArrayList<>(overlayViews);
        Collections.reverse(views);
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            repositionView(view, i);
        }
    }

    /**
     * Slot i sits (i + 1) * 66 dp above the margin line, made of 52 dp card height plus a 14 dp
     * gap per slot. At density 3, slot 0 is 198 px above that line and slot 1 is 396 px.
     */
    private void repositionView(View view, int i) {
        int height = ScreenUtils.getNavBarHeight(null);
        int viewHeight = ScreenUtils.dpToPx(52) * (i + 1);
        int total = ScreenUtils.dpToPx(14) * (i + 1);
        float margin = ScreenUtils.dpToPx(marginDp);
        if (isOverlayBlocked()) {
            height = 0;
            margin = ScreenUtils.dpToPx(marginDp);
        }
        float d = ScreenUtils.getScreenHeight() - height - viewHeight - margin - total;
        // Starts from the slot line, not the current translation, so the card jumps there first
        // and then rises a further 80 dp.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", d, d - ScreenUtils.dpToPx(80));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorY);
        set.setDuration(animDuration);
        set.start();
    }
}
