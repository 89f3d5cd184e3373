package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Asks the registered skin inflaters in turn for the view of a layout tag; null when none makes
 * one, so that LayoutInflater creates it.
 */
public class SkinCompatViewInflater {
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        for (SkinViewInflater inflater : SkinManager.getInstance().getInflaters()) {
            View view = inflater.createView(context, name, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
