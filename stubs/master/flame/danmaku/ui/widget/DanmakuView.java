/*
 * Stand-in for DanmakuFlameMaster's view (master.flame.danmaku), which no registry serves: it
 * scrolls the added comments from right to left over what lies below it, each on a free line,
 * drawn by its context's cache stuffer, on a clock that starts, pauses, resumes and seeks.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    /** How long a comment takes to cross the view at speed factor 1. */
    private static final long DURATION = 3800;

    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private DanmakuContext config = DanmakuContext.create();
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean paused = true;
    /** The clock: its time when it last started, and the uptime it started at. */
    private long startTime;
    private long startUptime;

    public DanmakuView(Context context) {
        super(context);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    /**
     * The flag is ignored in this stub, whereas the library turns its drawing cache on or off with
     * it.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /**
     * Takes the parser's comments and the settings; prepared() is called once they are in.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        for (BaseDanmaku danmaku : parser.getDanmakus()) {
            addDanmaku(danmaku);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        seekTo(0L);
        resume();
    }

    public void restart() {
        removeAllDanmakus(true);
        start();
    }

    public void pause() {
        startTime = getCurrentTime();
        paused = true;
    }

    public void resume() {
        startUptime = SystemClock.uptimeMillis();
        paused = false;
        invalidate();
    }

    public void seekTo(Long ms) {
        startTime = ms;
        startUptime = SystemClock.uptimeMillis();
        invalidate();
    }

    public long getCurrentTime() {
        return paused ? startTime : startTime + SystemClock.uptimeMillis() - startUptime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        danmaku.textSize *= config.scaleTextSize;
        config.cacheStuffer.prepare(danmaku);
        danmakus.add(danmaku);
        invalidate();
    }

    /**
     * The flag has no effect here: the list is always emptied and the view redrawn, while the
     * library uses it to decide whether to clear the screen.
     */
    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        for (BaseDanmaku danmaku : danmakus) {
            config.cacheStuffer.releaseResource(danmaku);
        }
        danmakus.clear();
        invalidate();
    }

    public void clearDanmakusOnScreen() {
        removeAllDanmakus(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void release() {
        removeAllDanmakus(true);
        prepared = false;
        paused = true;
    }

    /**
     * The comments on screen now.
     */
    public IDanmakus getCurrentVisibleDanmakus() {
        Danmakus visible = new Danmakus();
        long now = getCurrentTime();
        for (BaseDanmaku danmaku : danmakus) {
            if (danmaku.getTime() <= now) {
                visible.addItem(danmaku);
            }
        }
        return visible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = getCurrentTime();
        long duration = (long) (DURATION * config.scrollSpeedFactor);
        Integer maxLines = config.maximumLines == null ? null : config.maximumLines.get(BaseDanmaku.TYPE_SCROLL_RL);
        List<Float> lineEnds = new ArrayList<>();
        for (BaseDanmaku danmaku : new ArrayList<>(danmakus)) {
            long elapsed = now - danmaku.getTime();
            if (elapsed < 0) {
                continue;
            }
            config.cacheStuffer.measure(danmaku, paint, false);
            if (elapsed > duration) {
                danmakus.remove(danmaku);
                config.cacheStuffer.releaseResource(danmaku);
                continue;
            }
            // Every comment scrolls right to left here, whatever its type, whereas the library
            // also places top, bottom and left-to-right comments.
            float left = getWidth() - elapsed * (getWidth() + danmaku.paintWidth) / duration;
            int line = 0;
            while (line < lineEnds.size() && lineEnds.get(line) > left) {
                line++;
            }
            if (maxLines != null && line >= maxLines) {
                continue;
            }
            if (line == lineEnds.size()) {
                lineEnds.add(0f);
            }
            lineEnds.set(line, left + danmaku.paintWidth);
            danmaku.layout(left, getPaddingTop() + line * danmaku.paintHeight);
            config.cacheStuffer.drawDanmaku(danmaku, canvas, left, danmaku.getTop(), false, paint);
            if (callback != null && elapsed < 20) {
                callback.danmakuShown(danmaku);
            }
        }
        if (!paused && !danmakus.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || clickListener == null) {
            return clickListener != null;
        }
        Danmakus hit = new Danmakus();
        for (BaseDanmaku danmaku : getCurrentVisibleDanmakus()) {
            if (event.getX() >= danmaku.getLeft() && event.getX() <= danmaku.getLeft() + danmaku.paintWidth
                    && event.getY() >= danmaku.getTop() && event.getY() <= danmaku.getTop() + danmaku.paintHeight) {
                hit.addItem(danmaku);
            }
        }
        return hit.size() > 0 ? clickListener.onDanmakuClick(hit) : clickListener.onViewClick(this);
    }
}
