package unnamed;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;

import java.util.ArrayDeque;

/**
 * Keeps released mutable bitmaps up to the given bytes; past that the oldest are recycled.
 */
public class SizedBitmapPool implements ReusableBitmapPool {
    private final int maxSize;
    private final ArrayDeque<Bitmap> bitmaps = new ArrayDeque<>();
    private int currentSize;

    public SizedBitmapPool(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized boolean put(Bitmap bitmap) {
        int size = ThreadUtils.getBitmapByteSize(bitmap);
        if (bitmap.isRecycled() || !bitmap.isMutable() || size > maxSize) {
            return false;
        }
        bitmaps.addLast(bitmap);
        currentSize += size;
        trimToSize(maxSize);
        return true;
    }

    @Override
    public void clearMemory() {
        trimToSize(0);
    }

    /**
     * Empties the pool from the moderate level up, halves it from the background level up.
     */
    @Override
    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(maxSize / 2);
        }
    }

    private synchronized void trimToSize(int size) {
        while (currentSize > size) {
            Bitmap oldest = bitmaps.removeFirst();
            currentSize -= ThreadUtils.getBitmapByteSize(oldest);
            oldest.recycle();
        }
    }
}
