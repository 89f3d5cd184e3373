/*
 * A lazily created singleton that loads images through Glide into ImageViews. Each loading method
 * returns at once when NetworkUtils reports no connection, which leaves the ImageView as it was.
 * pauseLoading and resumeLoading stop and restart Glide's requests for a given context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galvarel.app.baselib.R;

public class GlideImageLoader implements ImageLoader3 {

    private static GlideImageLoader instance = null;

    private GlideImageLoader() {

    }

    /**
     * The instance is made on the first call. The synchronized block and the second null check
     * stop two threads that enter together from each creating one.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null)
                    instance = new GlideImageLoader();
            }
        }
        return instance;
    }

    @Override
    public void pauseLoading(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String path, @NonNull ImageView imageView) {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        // A null or empty path loads the default ball drawable instead of a URL.
        Glide.with(context).load(TextUtils.isEmpty(path) ? R.drawable.icon_default_info_ball : path).into(imageView);
    }

    @Override
    public void resumeLoading(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadThumbnail(@NonNull Context context, @NonNull String path, @NonNull ImageView imageView) {

        if (!NetworkUtils.isConnected()) {
            return;
        }


        // Decodes as a Bitmap at an override of 180x180, which sizeMultiplier 0.5 reduces to
        // 90x90. The image is center-cropped and then given 8-pixel rounded corners. The
        // placeholder shows while loading; an empty path is not replaced here.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }


    @Override
    public void loadCropped(@NonNull Context context, @NonNull String path, @NonNull ImageView imageView) {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        // Loads at 200x200, center-cropped to fill the view, with the same placeholder as
        // loadThumbnail.
        Glide.with(context)
                .load(path)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadSized(Context context, ImageView imageView, String path, int width, int height) {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        // Uses the caller's width and height as the decode size, with no placeholder and no
        // transformation.
        Glide.with(context)
                .asBitmap()
                .override(width, height)
                .load(path)
                .into(imageView);
    }
}
