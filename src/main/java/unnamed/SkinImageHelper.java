/*
 * Holds the src, srcCompat and tint resource ids of one ImageView and applies them through
 * DrawableUtils after passing each through resolveResourceId. loadAttributes reads the ids from
 * XML and then applies them, setSrcResId swaps the source and applies again, and
 * applySkinResources can be called alone to reapply the stored ids.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.galvarel.app.baselib.R;

public class SkinImageHelper extends SkinCompatHelper {

    private final ImageView imageView;
    private int srcResId = 0; // src
    private int srcCompatResId = 0; // app:srcCompat
    private int tintResId = 0; // app:tint

    public SkinImageHelper(ImageView view) {
        this.imageView = view;
    }

    /**
     * srcCompat has priority: src is resolved and applied only when the resolved srcCompat id is
     * 0. A null drawable leaves the current image in place.
     */
    public void applySkinResources() {
        Drawable bg;
        srcCompatResId = resolveResourceId(srcCompatResId);
        if (srcCompatResId != 0) {
            bg = DrawableUtils.getDrawable(imageView.getContext(), srcCompatResId);
            if (bg != null) {
                imageView.setImageDrawable(bg);
            }
        } else {
            srcResId = resolveResourceId(srcResId);
            if (srcResId != 0) {
                bg = DrawableUtils.getDrawable(imageView.getContext(), srcResId);
                if (bg != null) {
                    imageView.setImageDrawable(bg);
                }
            }
        }
        // Tint is handled whichever source was used; a 0 id leaves the view's current tint list
        // unchanged.
        tintResId = resolveResourceId(tintResId);
        if (tintResId != 0) {
            ColorStateList tintColors = DrawableUtils.getColorStateList(imageView.getContext(), tintResId);
            ImageViewCompat.setImageTintList(imageView, tintColors);
        }
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = null;
        try {
            a = imageView.getContext().obtainStyledAttributes(attrs, R.styleable.SkinCompatImageView, defStyleAttr, 0);
            srcResId = a.getResourceId(R.styleable.SkinCompatImageView_android_src, 0);
            srcCompatResId = a.getResourceId(R.styleable.SkinCompatImageView_srcCompat, 0);
            tintResId = a.getResourceId(R.styleable.SkinCompatImageView_tint, 0);
            // app:tint wins; android:tint is read only when app:tint is absent.
            if (tintResId == 0) {
                tintResId = a.getResourceId(R.styleable.SkinCompatImageView_android_tint, 0);
            }
        } finally {
            // a stays null if obtainStyledAttributes throws; otherwise it is recycled even when a
            // read fails.
            if (a != null) {
                a.recycle();
            }
        }
        applySkinResources();
    }

    public void setSrcResId(int srcResId) {
        this.srcResId = srcResId;
        // Cleared because applySkinResources would otherwise keep preferring srcCompat over the
        // new src.
        this.srcCompatResId = 0;
        applySkinResources();
    }
}
