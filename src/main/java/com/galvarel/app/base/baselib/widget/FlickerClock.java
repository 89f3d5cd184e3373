package com.galvarel.app.base.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The minute mark after a live match's minute, blinking while the match clock runs.
 */
public class FlickerClock extends AppCompatTextView {

    public FlickerClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the mark blinking, or hides it and stops.
     */
    public void show(boolean show) {
        if (!show) {
            clearAnimation();
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (getAnimation() == null) {
            Animation blink = new AlphaAnimation(1f, 0f);
            blink.setDuration(500);
            blink.setRepeatMode(Animation.REVERSE);
            blink.setRepeatCount(Animation.INFINITE);
            startAnimation(blink);
        }
    }
}
