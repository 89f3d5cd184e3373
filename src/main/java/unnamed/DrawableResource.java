package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Drawable of a loaded bitmap, at the density of the given resources.
 */
public class DrawableResource extends GifDrawableResource {
    public DrawableResource(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
