package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galvarel.app.base.score.IScoreHelper;

import java.util.LinkedList;

/**
 * Keeps the app's live activities in start order, and moves the score pop-ups onto the resumed
 * one; the Application registers it.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final LinkedList<Activity> activities = new LinkedList<>();

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.getLast();
    }

    public static void clear() {
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
        // The score pop-ups move onto the screen the user is on.
        for (IScoreHelper helper : new IScoreHelper[]{MatchTracker.getInstance().getCallback(), BaseballMatchManager.getInstance().reminderHelper}) {
            if (helper != null) {
                helper.switchActivity(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
