/*
 * Turns a decoded Bitmap resource into a drawable resource. transcode wraps the bitmap with the
 * held Resources in a DrawableResource, then hands that to a BitmapResource together with the
 * bitmap pool.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, DrawableResource> {
    private final Resources resources;
    private final ReusableBitmapPool bitmapPool;

    public BitmapDrawableTranscoder(Resources resources, ReusableBitmapPool bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<DrawableResource> transcode(Resource<Bitmap> resource) {
        DrawableResource drawable = new DrawableResource(this.resources, resource.get());
        return new BitmapResource(drawable, this.bitmapPool);
    }

    @Override
    public String getId() {
        // The id is a fixed string, so every instance reports the same id.
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
