/*
 * Builds its CalendarView in onCreate, which runs when the dialog is first created. The date range
 * and listener must therefore be set before the first show, since later calls to setDateRange do
 * not reach a calendar that already exists.
 */
package com.galvarel.app.base.common.widget.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CalendarView;

import java.util.Calendar;

/**
 * A month calendar to pick a day between two dates; the picked day goes to the listener (month
 * 1 to 12, week day 1 Sunday to 7) and the dialog closes.
 */
public class CalendarDialog extends Dialog {
    /**
     * Both bounds are epoch millis, passed to the calendar as they are.
     */
    private long minDate;
    private long maxDate;
    private OnDateSelectListener listener;

    public interface OnDateSelectListener {
        void onDateSelect(int year, int month, int day, int week);
    }

    public CalendarDialog(Context context) {
        super(context);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    public void setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalendarView calendar = new CalendarView(getContext());
        calendar.setMinDate(minDate);
        calendar.setMaxDate(maxDate);
        calendar.setOnDateChangeListener((view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // Rebuilt from the picked parts only to read the week day. CalendarView's month is
            // 0-based, so it is raised by one for the listener: January arrives as 0 and is
            // reported as 1.
            picked.set(year, month, day);
            if (listener != null) {
                listener.onDateSelect(year, month + 1, day, picked.get(Calendar.DAY_OF_WEEK));
            }
            // Closes after every pick, whether or not a listener is set.
            dismiss();
        });
        setContentView(calendar);
    }
}
