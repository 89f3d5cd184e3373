/*
 * Glide bitmap transformation that tints an image with one color. It copies the source into a
 * pooled bitmap of the same size and redraws it through a color filter. equals, hashCode and the
 * disk cache key all depend only on the color, so Glide treats two instances with the same color
 * as one transformation and caches results for different colors apart.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class ColorFilterTransformation extends BaseTransformation {
    private int color;

    public ColorFilterTransformation(int color) {
        this.color = color;
    }

    @Override
    protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = toTransform;
        // The output keeps the source size; outWidth and outHeight are not used. A null source
        // config falls back to ARGB_8888.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        prepareTarget(source, bitmap);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP lays the color only over existing pixels and keeps the source alpha, so
        // transparent areas stay transparent.
        paint.setColorFilter(new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        return bitmap;
    }

    public boolean equals(Object o) {
        return (o instanceof ColorFilterTransformation) && ((ColorFilterTransformation) o).color == this.color;
    }

    public int hashCode() {
        return 705373712 + (this.color * 10);
    }

    public String toString() {
        return "ColorFilterTransformation(color=" + this.color + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The color is appended to a fixed prefix, so each color gets its own disk cache entry;
        // changing the prefix orphans entries already cached.
        messageDigest.update(("jp.wasabeef.glide.transformations.ColorFilterTransformation.1" + this.color).getBytes(Key.CHARSET));
    }
}
