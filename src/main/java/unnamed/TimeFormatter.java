/*
 * Supplies the timer view's text by formatting each time with TimeUtils and the AppUtils context.
 */
package unnamed;

import com.galvarel.app.news.information.widget.TimerTextView;

public class TimeFormatter implements TimerTextView.TimeTextProvider {
    @Override
    public String formatTime(long time) {
        return TimeUtils.format(time, AppUtils.getContext());
    }
}
