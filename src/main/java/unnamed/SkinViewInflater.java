package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates the skin-aware view for a layout tag, or null for tags it doesn't handle.
 */
public interface SkinViewInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
