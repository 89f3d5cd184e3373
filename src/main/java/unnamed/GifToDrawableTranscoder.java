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
    public Resource2<GifDrawableResource> transcode(Resource2<ImageResourceHolder> resource) {
        Resource2<Bitmap> bitmap = resource.get().getBitmapResource();
        Resource2<GifDataSource> gif = resource.get().getGifResource();
        if (bitmap == null) {
            bitmap = new Resource2<Bitmap>() {
                @Override
                public Bitmap get() {
                    return gif.get().getFirstFrame();
                }

                @Override
                public int getSize() {
                    return gif.getSize();
                }

                @Override
                public void recycle() {
                    gif.recycle();
                }
            };
        }
        return (Resource2<GifDrawableResource>) (Resource2<? extends GifDrawableResource>) bitmapTranscoder.transcode(bitmap);
    }

    @Override
    public String getId() {
        return "GifToDrawableTranscoder";
    }
}
