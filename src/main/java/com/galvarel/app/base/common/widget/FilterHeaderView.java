package com.galvarel.app.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Date;

import unnamed.DateUtils;

/**
 * A list's date filter header, showing the chosen day.
 */
public class FilterHeaderView extends AppCompatTextView {

    /**
     * A day the header offers, and whether it is the chosen one.
     */
    public static class DateItem {
        public final Date date;
        public final boolean selected;

        public DateItem(Date date, boolean selected) {
            this.date = date;
            this.selected = selected;
        }
    }

    public FilterHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedDate(Date date) {
        setText(DateUtils.formatDate(date));
    }
}
