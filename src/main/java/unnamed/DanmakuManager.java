/*
 * Wraps a danmaku view that it creates and adds to the caller's container, and turns option
 * objects into right-to-left scrolling text or image comments. The constructor builds the view and
 * a shared DanmakuContext through initView and configure. startPlayback then prepares the view
 * with an empty parser, and the prepared callback starts it. After that, addDanmaku times each new
 * comment 1200 ms after the view's current time. If the constructor gets a null argument, no view
 * or context is built, and each method that needs them does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuManager {
    private DanmakuView danmakuView;
    /**
     * Created by the first startPlayback call and reused on every later call.
     */
    private BaseDanmakuParser parser;
    private DanmakuContext danmakuContext;
    private Context context;
    /**
     * Default size in pixels for text comments whose options give size 0. initView sets it to 12
     * dp and setTextSize overwrites it.
     */
    private float textSize;

    public DanmakuManager(Context context, ViewGroup container) {
        if (context == null || container == null) {
            return;
        }
        // Only the application context is kept, so the manager holds no reference to the context
        // the caller passed in.
        this.context = context.getApplicationContext();
        initView(container);
    }

    private void addImageDanmaku(DanmakuOptions options) {
        // All four inputs are required. A missing text or any missing image drops the comment
        // without notice.
        if (TextUtils.isEmpty(options.getText()) || options.getFirstImage() == null || options.getSecondImage() == null || options.getThirdImage() == null) {
            return;
        }
        if (danmakuView == null) {
            return;
        }
        // No comment is added while the view is not shown.
        if (!danmakuView.isShown()) {
            return;
        }
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        // The image area is 40 by 50 dp, converted to whole pixels. At density 2.0 that is 80 by
        // 100 px.
        final float width = dpToPx(context, 40);
        final float height = dpToPx(context, 50);
        // Each image comment installs a new ImageCacheStuffer of this size, together with its
        // proxy, on the shared context.
        danmakuContext.setCacheStuffer(new ImageCacheStuffer(width, height), new BaseCacheStuffer.Proxy() {
            @Override
            public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
            }

            @Override
            public void releaseResource(BaseDanmaku danmaku) {
                // On release, the soft references held in the tag are cleared and the tag is
                // dropped, so the comment no longer reaches its images.
                if (danmaku != null && danmaku.tag != null) {
                    if (danmaku.tag instanceof List) {
                        for (Object obj : ((List) danmaku.tag)) {
                            if (obj != null && obj instanceof SoftReference) {
                                ((SoftReference) obj).clear();
                            }
                        }
                    }
                    danmaku.tag = null;
                }
            }
        });
        danmaku.text = options.getText();
        danmaku.priority = 0;
        danmaku.isLive = false;
        // The comment is timed 1200 ms after the view's current time. At current time 5000 it gets
        // time 6200.
        danmaku.setTime(danmakuView.getCurrentTime() + 1200);
        danmaku.textSize = dpToPx(context, 16);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.GRAY;

        // The images go into a list in first, second, third order, wrapped in soft references, so
        // the garbage collector may reclaim them under memory pressure.
        List<SoftReference<Object>> tag = new ArrayList<>();
        tag.add(new SoftReference<>(options.getFirstImage()));
        tag.add(new SoftReference<>(options.getSecondImage()));
        tag.add(new SoftReference<>(options.getThirdImage()));
        danmaku.tag = tag;

        danmakuView.addDanmaku(danmaku);
    }

    /**
     * With no view, the alpha is reported as fully opaque.
     */
    public float getAlpha() {
        if (danmakuView != null) {
            return danmakuView.getAlpha();
        }
        return 1.0f;
    }

    public void setAlpha(float alpha) {
        if (danmakuView != null) {
            danmakuView.setAlpha(alpha);
        }
    }

    public void addDanmaku(DanmakuOptions options) {
        if (options == null) {
            return;
        }
        // Types other than 0 and 1 are ignored.
        int type = options.getType();
        // 0 is a plain text danmaku, 1 a danmaku drawn with images
        if (type == 0) {
            addTextDanmaku(options);
        } else if (type == 1) {
            addImageDanmaku(options);
        }
    }

    private void addTextDanmaku(DanmakuOptions options) {
        if (danmakuView == null) {
            return;
        }
        if (!danmakuView.isShown()) {
            return;
        }
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) {
            return;
        }
        // A null or empty text drops the comment.
        if (TextUtils.isEmpty(options.getText())) {
            return;
        }
        int color = options.getTextColor();
        // Color 0 counts as unset and becomes white, so fully transparent black cannot be
        // requested.
        if (color == 0) {
            color = Color.WHITE;
        }
        float size = options.getTextSize();
        // Size 0 falls back to the default field. Any other value is used as pixels, with no dp
        // conversion.
        if (size == 0) {
            size = textSize;
        }
        danmaku.text = options.getText();
        danmaku.textColor = color;
        danmaku.textSize = size;
        danmaku.priority = 0;
        danmaku.isLive = false;
        // The same 1200 ms delay as image comments, so both kinds enter at the same offset after
        // they are added.
        danmaku.setTime(danmakuView.getCurrentTime() + 1200);
        danmaku.textShadowColor = Color.GRAY;
        danmaku.borderColor = Color.TRANSPARENT;

        danmakuView.addDanmaku(danmaku);
    }

    public void clearDanmakus() {
        if (danmakuView != null) {
            danmakuView.clearDanmakusOnScreen();
        }
    }

    /**
     * applyDimension multiplies dp by the display density, and the cast truncates toward zero. 12
     * dp at density 2.75 gives 33 px, and 5 dp at density 1.5 gives 7.5, kept as 7.
     */
    protected int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    protected void initView(ViewGroup container) {

        // The default text size is set before the view and context exist, so it is ready for the
        // first text comment.
        textSize = dpToPx(context, 12);
        danmakuView = new DanmakuView(context);
        int padding = dpToPx(context, 5);
        // Adds 5 dp of padding above and below the comment area, and none at the sides.
        danmakuView.setPadding(0, padding, 0, padding);

        danmakuContext = DanmakuContext.create();
        // configure must run after the view and context are created, since it sets the context's
        // style and the view's callback and click listener.
        configure(danmakuView, danmakuContext);

        container.removeView(danmakuView);
        container.addView(danmakuView);
    }

    public void pause() {
        // Pausing happens only on a prepared view. Calling it before startPlayback has prepared
        // the view does nothing.
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    public void release() {
        if (danmakuView != null) {
            // Comments are removed, with clearing, before the view itself is released.
            removeAllDanmakus(true);
            danmakuView.release();
        }
    }

    public void removeAllDanmakus(boolean isClear) {
        if (danmakuView != null) {
            danmakuView.removeAllDanmakus(isClear);
        }
    }

    public void resume() {
        // Resume needs the view to be both prepared and paused, so repeated calls, or calls before
        // preparation, do nothing.
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
    }

    public void seekTo(long ms) {
        if (danmakuView != null) {
            danmakuView.seekTo(ms);
        }
    }

    public void setMaxLines(int maxLine) {
        if (danmakuContext == null) {
            return;
        }

        // A value of 0 removes any line limit. Any other value caps only the right-to-left scroll
        // type, so setMaxLines(3) stores the map {TYPE_SCROLL_RL: 3}.
        if (maxLine == 0) {
            danmakuContext.setMaximumLines(null);
        } else {
            HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
            maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, maxLine);
            danmakuContext.setMaximumLines(maxLinesPair);
        }
    }


    /**
     * The value is only the default for text comments added later, and it is used as pixels.
     * Comments already added keep their own size.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    private void configure(DanmakuView danmakuView, DanmakuContext danmakuContext) {
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        // Overlap prevention is turned on for the scrolling and fixed-top types.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        float refreshRate = defaultDisplay.getRefreshRate();
        // The frame interval in ms comes from the display refresh rate and is truncated. 60 Hz
        // gives 1000/60 = 16.67, stored as 16, and 120 Hz gives 8.
        int updateRate = (int) (1000f / refreshRate);

        if (danmakuContext != null) {
            danmakuContext.setFrameUpateRate(updateRate); // 跟随屏幕刷新频率
            // Duplicate merging is off, scroll speed and text scale are both raised by a factor of
            // 1.2, and there is no line cap until setMaxLines sets one.
            danmakuContext.setDanmakuStyle(2, 3)
                    .setDuplicateMergingEnabled(false)
                    .setScrollSpeedFactor(1.2f)
                    .setScaleTextSize(1.2f)
                    .setMaximumLines(null)
                    .preventOverlapping(overlappingEnablePair);
        }

        if (danmakuView != null) {
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void prepared() {
                    // The view starts as soon as it finishes preparing, so one startPlayback call
                    // is enough to get comments running.
                    danmakuView.start();
                }
            });
            danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    // A click is consumed when the hit set has a last comment. An empty hit
                    // returns false and lets the click pass on.
                    BaseDanmaku baseDanmaku = danmakus.last();
                    if (baseDanmaku != null) {
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    return false;
                }
            });
            danmakuView.enableDanmakuDrawingCache(true);
        }
    }

    public void setVisible(boolean visible) {
        if (danmakuView != null) {
            if (visible) {
                danmakuView.show();
            } else {
                danmakuView.hide();
            }
        }
    }

    public void startPlayback(boolean isRestart) {
        if (danmakuView != null) {
            // Restart runs before preparing again, so a restarted view is prepared fresh with the
            // same parser.
            if (isRestart) {
                danmakuView.restart();
            }
            if (parser == null) {
                // The parser yields an empty collection, so every comment shown comes from
                // addDanmaku, never from parsed data.
                parser = new BaseDanmakuParser() {

                    @Override
                    protected IDanmakus parse() {
                        return new Danmakus();
                    }
                };
            }

            // Preparation ends in the prepared callback set in configure, which starts the view.
            danmakuView.prepare(parser, danmakuContext);
        }
    }
}
