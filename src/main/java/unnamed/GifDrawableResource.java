package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * The drawable a load gives: a bitmap's, or a GIF's, shown here by its first frame.
 */
public class GifDrawableResource extends BitmapDrawable {
    public GifDrawableResource(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
