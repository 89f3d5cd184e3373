package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Drawable of a loaded bitmap, at the density of the given resources.
 */
public class DrawableResource extends BitmapDrawable {
    public DrawableResource(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
