/*
 * Stand-in for DanmakuFlameMaster's settings (not served): the stuffer that draws, the scroll
 * speed and the number of lines; the other settings are kept and not read.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public Map<Integer, Integer> maximumLines;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        stuffer.setProxy(proxy);
        cacheStuffer = stuffer;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        maximumLines = maxLines;
        return this;
    }

    /**
     * In this stub, this setter and the three after it (setDanmakuStyle,
     * setDuplicateMergingEnabled and preventOverlapping) drop their arguments, whereas the
     * library's versions change how it draws.
     */
    public DanmakuContext setFrameUpateRate(int millis) {
        return this;
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlapping) {
        return this;
    }
}
