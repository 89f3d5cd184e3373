/*
 * Builds a skin-aware constraint layout for the exact tag
 * androidx.constraintlayout.widget.ConstraintLayout, passing the given context and attributes.
 * Every other view name gets null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.skin.constraint.SkinCompatConstraintLayout;

public class SkinConstraintInflater implements SkinViewInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "androidx.constraintlayout.widget.ConstraintLayout":
                return new SkinCompatConstraintLayout(context, attrs);
            default:
                return null;
        }
    }
}
