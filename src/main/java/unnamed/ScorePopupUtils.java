package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.galvarel.app.score.R;
import com.scorenet.sncomponent.loglib.Logan;

/**
 * The device side of the score pop-ups: sound, vibration, whether pop-ups may show, and placing
 * and animating a pop-up over the screen.
 */
public final class ScorePopupUtils {

    /** Goal sound type "no sound". */
    public static final String VOICE_NONE = "Voice_None";

    private ScorePopupUtils() {
    }

    public static void vibrate() {
        Vibrator vibrator = (Vibrator) AppUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }

    /**
     * The goal sound of a sound type; 0 for none.
     */
    public static int getVoiceResId(String voiceType) {
        return VOICE_NONE.equals(voiceType) ? 0 : R.raw.f_goal_host;
    }

    public static void playSound(int resId) {
        try {
            MediaPlayer player = MediaPlayer.create(AppUtils.getContext(), resId);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            Logan.w1("ScorePopupUtils", "sound " + resId + ": " + e);
        }
    }

    /**
     * Pop-ups wait while the screen is locked.
     */
    public static boolean isPopupBlocked() {
        KeyguardManager keyguard = (KeyguardManager) AppUtils.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    public static boolean isPhone(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The minute of the event ("37'"), or "完场" once the match is over (status 3).
     */
    public static void setMatchTime(int status, long timePlayed, TextView textView) {
        textView.setText(status == 3 ? "完场" : (timePlayed / 60 + 1) + "'");
    }

    /**
     * Slides the pop-up in from the bottom while it fades in; a goal's icon then turns once.
     */
    public static void startScoreAnimation(View view, View icon, boolean goal, Activity activity, int matchId, int sportType) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", ScreenUtils.getScreenHeight(activity), slotY(0, activity)),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        if (goal) {
            set.play(ObjectAnimator.ofFloat(icon, "rotation", 0f, 360f)).after(400);
        }
        set.setDuration(400).start();
    }

    /**
     * Moves a shown pop-up to its slot: slot 0 lowest, each next one a card higher.
     */
    public static void layoutOverlay(View view, int slot, Activity activity) {
        ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), slotY(slot, activity)).setDuration(300).start();
    }

    private static float slotY(int slot, Activity activity) {
        return ScreenUtils.getScreenHeight(activity) - ScreenUtils.getNavBarHeight(activity) - ScreenUtils.dpToPx(76 + 66 * (slot + 1));
    }
}
