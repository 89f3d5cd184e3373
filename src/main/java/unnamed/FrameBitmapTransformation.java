/*
 * Applies a bitmap transformation to a GIF by running it on the first frame only. transform wraps
 * that frame in a pooled bitmap resource and transforms it. If the result is a different bitmap,
 * it returns a new GifResource built from the old data source, the new frame and the
 * transformation; otherwise the input resource comes back unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

public class FrameBitmapTransformation implements Transformation<GifDataSource> {
    private final Transformation<Bitmap> bitmapTransformation;
    private final ReusableBitmapPool bitmapPool;

    public FrameBitmapTransformation(Transformation<Bitmap> bitmapTransformation, ReusableBitmapPool bitmapPool) {
        this.bitmapTransformation = bitmapTransformation;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<GifDataSource> transform(Resource<GifDataSource> resource, int width, int height) {
        GifDataSource gifDataSource = resource.get();
        Bitmap firstFrame = resource.get().getFirstFrame();
        PooledBitmapResource bitmapResource = new PooledBitmapResource(firstFrame, this.bitmapPool);
        Resource<Bitmap> transformed = this.bitmapTransformation.transform(bitmapResource, width, height);
        Bitmap bitmap = transformed.get();
        if (!bitmap.equals(firstFrame)) {
            return new GifResource(new GifDataSource(gifDataSource, bitmap, this.bitmapTransformation));
        }
        return resource;
    }

    @Override
    public String getId() {
        return this.bitmapTransformation.getId();
    }
}
