package com.galvarel.app.score.ui.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galvarel.app.base.baselib.data.match.MatchEventBean;
import com.galvarel.app.score.R;

/**
 * A playing football match's time line: the time played over 90 minutes, with a mark for each
 * goal (host above the line, guest below) and card.
 */
public class ScoreListEventLayout extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long timePlayed;
    private MatchEventBean events;

    public ScoreListEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The match's time played (seconds) and events; its logos and id stay with the row that
     * shows them.
     */
    public void setEventData(String hostLogo, String guestLogo, int matchId, long timePlayed, MatchEventBean events) {
        this.timePlayed = timePlayed;
        this.events = events;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float middle = getHeight() / 2f;
        paint.setStrokeWidth(middle / 4);
        paint.setColor(getResources().getColor(R.color.score_event_line));
        canvas.drawLine(0, middle, width, middle, paint);
        paint.setColor(getResources().getColor(R.color.score_event_played));
        canvas.drawLine(0, middle, Math.min(1f, timePlayed / 5400f) * width, middle, paint);
        if (events == null || events.events == null) {
            return;
        }
        for (MatchEventBean.Event event : events.events) {
            paint.setColor(getResources().getColor(event.type == 1 ? R.color.score_event_goal
                    : event.type == 2 ? R.color.color_f26161 : R.color.score_event_yellow));
            float x = Math.min(1f, event.minute / 90f) * width;
            canvas.drawCircle(x, event.side == 1 ? middle / 2 : middle * 1.5f, middle / 3, paint);
        }
    }
}
