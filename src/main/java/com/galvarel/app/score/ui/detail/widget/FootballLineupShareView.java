/*
 * Draws one player marker for a shared lineup image: a vertical, centred stack of a fixed-size
 * number label above a single-line name label, both in white text. The constructor builds the two
 * children once, and setData only restyles and refills them, so the same marker can be given
 * another player by calling setData again.
 */
package com.galvarel.app.score.ui.detail.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvarel.app.base.baselib.api.data.MatchLineupItemBean;
import com.galvarel.app.score.R;

import unnamed.ScreenUtils;

/**
 * A player on the lineup card: his shirt number in a disc of his team's colour, his name below.
 */
public class FootballLineupShareView extends LinearLayout {
    private final TextView numberView;
    private final TextView nameView;

    public FootballLineupShareView(Context context) {
        this(context, null);
    }

    public FootballLineupShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The number box is 22dp on both sides, and the oval background set in setData fills that
        // box, so equal width and height make the disc a circle rather than an ellipse.
        int size = ScreenUtils.dpToPx(22);
        numberView = new TextView(context);
        numberView.setGravity(Gravity.CENTER);
        numberView.setTextColor(0xFFFFFFFF);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        addView(numberView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setTextColor(0xFFFFFFFF);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        nameView.setMaxLines(1);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * host picks the home colour and false picks the away colour. A null player empties both
     * labels but still draws the coloured disc. A new drawable is built on each call, so no two
     * markers share one background object.
     */
    public void setData(MatchLineupItemBean player, boolean host) {
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(ContextCompat.getColor(getContext(), host ? R.color.detail_host : R.color.detail_guest));
        numberView.setBackground(disc);
        numberView.setText(player == null ? "" : player.getShirtNumber());
        nameView.setText(player == null ? "" : player.getPlayerName());
    }
}
