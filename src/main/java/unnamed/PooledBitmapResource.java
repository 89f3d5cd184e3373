/*
 * Ties a bitmap to the pool it goes back to: recycle offers it back and frees it only when the
 * pool refuses.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap resource that goes back to the pool when released.
 */
public class PooledBitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;
    private final ReusableBitmapPool bitmapPool;

    /**
     * Null for a null bitmap.
     */
    public static PooledBitmapResource create(Bitmap bitmap, ReusableBitmapPool bitmapPool) {
        return bitmap == null ? null : new PooledBitmapResource(bitmap, bitmapPool);
    }

    public PooledBitmapResource(Bitmap bitmap, ReusableBitmapPool bitmapPool) {
        // Nulls throw here; create turns a null bitmap into a null resource.
        if (bitmap == null || bitmapPool == null) {
            throw new NullPointerException("Bitmap and pool must not be null");
        }
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return ThreadUtils.getBitmapByteSize(bitmap);
    }

    @Override
    public void recycle() {
        // A false put means the pool kept nothing, so the bitmap's pixels are freed here instead.
        if (!bitmapPool.put(bitmap)) {
            bitmap.recycle();
        }
    }
}
