package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from URLs into views, through Glide.
 */
public final class UrlImageLoader {

    private UrlImageLoader() {
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * Loads the image at the given size in pixels.
     */
    public static void loadImage(Context context, String url, ImageView view, int width, int height) {
        Glide.with(context).load(url).override(width, height).into(view);
    }
}
