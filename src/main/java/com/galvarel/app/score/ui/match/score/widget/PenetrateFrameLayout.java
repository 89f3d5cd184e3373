package com.galvarel.app.score.ui.match.score.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The layer the score pop-ups show in, over the screen: a touch its listener lets through goes on
 * to the screen below.
 */
public class PenetrateFrameLayout extends FrameLayout {
    private OnPenetrateListener listener;

    public interface OnPenetrateListener {
        /**
         * True when the touch should go through the layer.
         */
        boolean onPenetrate(PenetrateFrameLayout layout, MotionEvent event);
    }

    public PenetrateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEventListener(OnPenetrateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener != null && listener.onPenetrate(this, event)) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }
}
