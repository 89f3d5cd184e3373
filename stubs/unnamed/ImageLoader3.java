/*
 * Stand-in for ImageEngine of PictureSelector (com.luck.picture.lib.engine), which no registry
 * here serves, under the name the app's code gives it: how the picker loads pictures.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader3 {

    void loadImage(Context context, String path, ImageView imageView);

    void loadThumbnail(Context context, String path, ImageView imageView);

    void loadCropped(Context context, String path, ImageView imageView);

    void loadSized(Context context, ImageView imageView, String path, int width, int height);

    void pauseLoading(Context context);

    void resumeLoading(Context context);
}
