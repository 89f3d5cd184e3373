/*
 * Decodes a GIF frame source into a Bitmap resource backed by a ReusableBitmapPool.
 */
package unnamed;

import android.graphics.Bitmap;

class GifFrameResourceDecoder implements ResourceDecoder<GifFrameSource, Bitmap> {
    private final ReusableBitmapPool bitmapPool;

    public GifFrameResourceDecoder(ReusableBitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(GifFrameSource source, int width, int height) {
        // The requested width and height are ignored. The source's current frame bitmap is wrapped
        // together with the pool.
        return PooledBitmapResource.create(source.getFrameBitmap(), this.bitmapPool);
    }

    @Override
    public String getId() {
        // A fixed identifier string, the same for every instance.
        return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
    }
}
