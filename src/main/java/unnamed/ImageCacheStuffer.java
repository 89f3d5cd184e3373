/*
 * Widens a bullet comment's measured size so its pictures fit in a row before the text. At draw
 * time it paints each bitmap still held and shifts the text right past every picture slot, centred
 * against the picture height. measure and drawDanmaku read the same tag list through images, so
 * both count the same number of slots.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * Draws a bullet comment's pictures (its tag: soft references to bitmaps), each width by height,
 * before its text; a comment without pictures is drawn as text alone.
 */
public class ImageCacheStuffer extends SpannedCacheStuffer {

    private final float width;
    private final float height;

    public ImageCacheStuffer(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        super.measure(danmaku, paint, fromWorkerThread);
        int images = images(danmaku).size();
        if (images > 0) {
            // Each picture adds one slot of width even if its bitmap is cleared later; e.g. 2
            // pictures at width 40 add 80.
            danmaku.paintWidth += images * width;
            danmaku.paintHeight = Math.max(danmaku.paintHeight, height);
        }
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, TextPaint paint) {
        List<?> images = images(danmaku);
        for (Object image : images) {
            Object bitmap = ((SoftReference<?>) image).get();
            if (bitmap instanceof Bitmap) {
                canvas.drawBitmap((Bitmap) bitmap, null, new RectF(left, top, left + width, top + height), paint);
            }
            // A cleared soft reference draws nothing but still advances left, so the text lands
            // where measure left room for it.
            left += width;
        }
        // Centres the text against the pictures, taking text height as 1.25 times its size; e.g.
        // height 40 and textSize 24 give top + (40 - 30) / 2 = top + 5.
        float textTop = images.isEmpty() ? top : top + (height - danmaku.textSize * 1.25f) / 2;
        super.drawDanmaku(danmaku, canvas, left, textTop, fromWorkerThread, paint);
    }

    private static List<?> images(BaseDanmaku danmaku) {
        // Any tag that is not a List counts as no pictures; the list's elements must be
        // SoftReference, as drawDanmaku casts each one.
        return danmaku.tag instanceof List ? (List<?>) danmaku.tag : Collections.emptyList();
    }
}
