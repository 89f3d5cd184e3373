package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

/**
 * An animated GIF decoded frame by frame from its bytes with Glide's GIF decoder. While running it
 * shows each frame for that frame's delay, drawn by the transform when one is set.
 */
public class AnimatedFrameDrawable extends Drawable implements Animatable, Runnable {
    private final StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private DrawableTransform transform;
    private Bitmap frame;
    private boolean running;

    /**
     * Throws IllegalArgumentException when the bytes are not a GIF.
     */
    public AnimatedFrameDrawable(byte[] data) {
        if (decoder.read(data) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new IllegalArgumentException("Not a GIF");
        }
        decoder.advance();
        frame = decoder.getNextFrame();
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    /**
     * The config of the frames decoded from now on.
     */
    public void setConfig(Bitmap.Config config) {
        this.config = config;
        decoder.setDefaultBitmapConfig(config);
    }

    public void setTransform(DrawableTransform transform) {
        this.transform = transform;
        invalidateSelf();
    }

    public long getByteSize() {
        return decoder.getByteSize();
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame == null) {
            return;
        }
        if (transform != null) {
            transform.onDraw(canvas, paint, frame);
        } else {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + decoder.getNextDelay());
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Shows the next frame, and schedules the one after while running.
     */
    @Override
    public void run() {
        decoder.advance();
        frame = decoder.getNextFrame();
        invalidateSelf();
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + decoder.getNextDelay());
        }
    }

    /**
     * Stops and frees the decoder; nothing is drawn after.
     */
    public void recycle() {
        stop();
        decoder.clear();
        frame = null;
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
