package com.galvarel.app.base.score;

import android.app.Activity;

/**
 * A score pop-up helper, which moves its layer onto the screen the user goes to.
 */
public interface IScoreHelper {
    void switchActivity(Activity activity);
}
