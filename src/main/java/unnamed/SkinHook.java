package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * May give the context a view is inflated with; null keeps the one it had.
 */
public interface SkinHook {
    Context createContext(Context context, View parent, AttributeSet attrs);
}
