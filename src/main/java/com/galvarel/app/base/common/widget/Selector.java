/*
 * setItems rebuilds the row from the texts, inflating one view per text and wiring each to select
 * itself and report its position to the listener. setSelectItem marks one child selected and the
 * others not, and called directly it sets the choice without telling the listener.
 */
package com.galvarel.app.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of choices, one selected: a tap selects it and tells the listener its position.
 */
public class Selector extends LinearLayout {
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One view of the item layout (a TextView) for each text.
     */
    public void setItems(int itemLayout, String... items) {
        // Earlier items and their click handlers are removed before the new ones are added.
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            // The item layout's root must be a TextView, or this cast throws ClassCastException.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
            item.setText(items[i]);
            // Copied into a final local so each click handler reports its own index.
            final int position = i;
            item.setOnClickListener(v -> {
                setSelectItem(position);
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            addView(item);
        }
    }

    public void setSelectItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position out of range, such as -1, leaves every child unselected.
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
