package com.galvarel.app.news.information.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TimeFormatter;

/**
 * Shows how long ago a moment was ("3分钟前"), as its TimeTextProvider words it, and words it
 * again each minute while shown.
 */
public class TimerTextView extends AppCompatTextView {

    public interface TimeTextProvider {
        String formatTime(long time);
    }

    private static final long MINUTE = 60_000L;

    private TimeTextProvider provider = new TimeFormatter();
    private long time;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setText(provider.formatTime(time));
            postDelayed(this, MINUTE);
        }
    };

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The moment, in epoch millis; 0 shows nothing. */
    public void setTime(long time) {
        this.time = time;
        removeCallbacks(tick);
        if (time > 0) {
            tick.run();
        } else {
            setText("");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
