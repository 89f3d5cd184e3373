/*
 * Stand-in for DanmakuFlameMaster's text stuffer (not served): a comment's text in its size and
 * colour over its shadow colour.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        paint.setTextSize(danmaku.textSize);
        danmaku.paintWidth = paint.measureText(String.valueOf(danmaku.text));
        // The height is fixed at one line, unlike the library, which lays out the spanned text to
        // measure it.
        danmaku.paintHeight = danmaku.textSize * 1.25f;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, TextPaint paint) {
        paint.setTextSize(danmaku.textSize);
        float baseline = top + danmaku.textSize;
        String text = String.valueOf(danmaku.text);
        paint.setColor(danmaku.textShadowColor);
        canvas.drawText(text, left + 1, baseline + 1, paint);
        paint.setColor(danmaku.textColor);
        canvas.drawText(text, left, baseline, paint);
    }
}
