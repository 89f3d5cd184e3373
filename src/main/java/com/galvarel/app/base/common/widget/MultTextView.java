/*
 * Keeps one TextView child per item and reuses the children between calls. setTexts trims or adds
 * cells to match the item count, then sets each cell's layout params and text, and applyColors
 * colours the cells from the stored items. setFlashing paints a background on chosen cells and
 * posts endFlash to clear it when the deadline passes. items is read by applyColors, so a colour
 * change made before the first setTexts colours nothing.
 */
package com.galvarel.app.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvarel.app.score.R;

import java.util.Arrays;
import java.util.List;

import unnamed.MatchItem;

/**
 * A row of texts in columns: cells of a fixed width take it, the others share what is left.
 * Cells without a colour of their own take the row's default colour.
 */
public class MultTextView extends LinearLayout {
    private List<MatchItem> items;
    private int defTextColor;
    /**
     * Clears the background of every child, not only the flashed ones.
     */
    private final Runnable endFlash = () -> {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(null);
        }
    };

    public MultTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defTextColor = ContextCompat.getColor(context, R.color.skin_4a4a4a_e6ffffff);
    }

    public void setTexts(MatchItem... items) {
        this.items = Arrays.asList(items);
        while (getChildCount() > items.length) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < items.length) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            cell.setMaxLines(1);
            addView(cell);
        }
        for (int i = 0; i < items.length; i++) {
            TextView cell = (TextView) getChildAt(i);
            MatchItem item = items[i];
            // A positive width is a fixed pixel width with weight 0; otherwise width 0 with weight
            // 1 shares the rest. For example, widths 100, 0 and 0 on a 300 px row give 100 px to
            // each cell, less their right margins.
            LayoutParams params = new LayoutParams(item.width > 0 ? item.width : 0, LayoutParams.WRAP_CONTENT, item.width > 0 ? 0 : 1);
            params.rightMargin = item.spacing;
            cell.setLayoutParams(params);
            cell.setText(item.text);
        }
        applyColors();
    }

    public void setTexts(String... texts) {
        MatchItem[] cells = new MatchItem[texts.length];
        for (int i = 0; i < texts.length; i++) {
            cells[i] = new MatchItem(texts[i]);
        }
        setTexts(cells);
    }

    public void setDefTextColorResId(int colorRes) {
        defTextColor = ContextCompat.getColor(getContext(), colorRes);
        applyColors();
    }

    /**
     * Marks the given cells until the deadline (a time in millis) passes.
     */
    public void setFlashing(long until, boolean... cells) {
        // Cancelling the pending clear and clearing at once makes a new call replace the previous
        // flash instead of adding to it.
        removeCallbacks(endFlash);
        endFlash.run();
        long left = until - System.currentTimeMillis();
        // A deadline already past (left <= 0) marks no cell, and flags beyond the child count are
        // ignored.
        for (int i = 0; i < cells.length && i < getChildCount() && left > 0; i++) {
            if (cells[i]) {
                getChildAt(i).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.detail_flash));
            }
        }
        if (left > 0) {
            postDelayed(endFlash, left);
        }
    }

    private void applyColors() {
        // textColor 0 counts as no colour of its own, so the default applies.
        for (int i = 0; items != null && i < items.size(); i++) {
            ((TextView) getChildAt(i)).setTextColor(items.get(i).textColor != 0 ? items.get(i).textColor : defTextColor);
        }
    }
}
