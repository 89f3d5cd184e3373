/*
 * Converts an image holder to a drawable with one bitmap transcoder: when the holder has no
 * bitmap, its GIF is wrapped as a bitmap resource that shows the first frame.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Turns a loaded image into its drawable with the bitmap transcoder: a bitmap as it is, a GIF by
 * its first frame.
 */
public class GifToDrawableTranscoder implements ResourceTranscoder<ImageResourceHolder, GifDrawableResource> {
    private final ResourceTranscoder<Bitmap, DrawableResource> bitmapTranscoder;

    public GifToDrawableTranscoder(ResourceTranscoder<Bitmap, DrawableResource> bitmapTranscoder) {
        this.bitmapTranscoder = bitmapTranscoder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Resource<GifDrawableResource> transcode(Resource<ImageResourceHolder> resource) {
        Resource<Bitmap> bitmap = resource.get().getBitmapResource();
        Resource<GifDataSource> gif = resource.get().getGifResource();
        // A holder without a bitmap resource is taken to carry a GIF; the wrapper keeps the GIF's
        // size and lifetime.
        if (bitmap == null) {
            bitmap = new Resource<Bitmap>() {
                @Override
                public Bitmap get() {
                    return gif.get().getFirstFrame();
                }

                @Override
                public int getSize() {
                    // Reports the GIF's full size, its bytes plus first frame, so cache accounting
                    // does not treat it as just a bitmap.
                    return gif.getSize();
                }

                @Override
                public void recycle() {
                    // Recycling the wrapper recycles the GIF, which recycles its first frame.
                    gif.recycle();
                }
            };
        }
        // Casts through a wildcard type because the generic types differ; callers then use the
        // result as a GifDrawableResource.
        return (Resource<GifDrawableResource>) (Resource<? extends GifDrawableResource>) bitmapTranscoder.transcode(bitmap);
    }

    @Override
    public String getId() {
        return "GifToDrawableTranscoder";
    }
}
