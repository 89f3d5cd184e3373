package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

/**
 * Glide bitmap transformation that hands the subclass the bitmap, Glide's pool and the target
 * size (the bitmap's own size where Glide asks for the original).
 */
public abstract class BaseTransformation implements Transformation<Bitmap> {

    @NonNull
    @Override
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        int width = outWidth == Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int height = outHeight == Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(context.getApplicationContext(), pool, toTransform, width, height);
        return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, pool);
    }

    protected abstract Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);

    /**
     * The target is drawn at the density of the source.
     */
    protected void prepareTarget(Bitmap source, Bitmap target) {
        target.setDensity(source.getDensity());
    }
}
