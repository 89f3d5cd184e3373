package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The three wheels of an options picker, side by side in the given layout. Each wheel shows its
 * own list; a wheel given no list is hidden.
 */
public class WheelOptions<T> {
    public interface OnOptionsSelectChangeListener {
        void onOptionsSelectChanged(int options1, int options2, int options3);
    }

    private final WheelView[] wheels = new WheelView[3];
    private OnOptionsSelectChangeListener listener;

    /**
     * isRestoreItem concerns wheels whose lists hang on the wheel before, which this picker does
     * not build.
     */
    public WheelOptions(LinearLayout view, boolean isRestoreItem) {
        for (int w = 0; w < wheels.length; w++) {
            wheels[w] = new WheelView(view.getContext());
            wheels[w].setOnItemSelectedListener(index -> {
                if (listener != null) {
                    int[] items = getCurrentItems();
                    listener.onOptionsSelectChanged(items[0], items[1], items[2]);
                }
            });
            view.addView(wheels[w], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.listener = listener;
    }

    /** Text size, in sp. */
    public void setTextContentSize(int size) {
        for (WheelView wheel : wheels) {
            wheel.setTextSize(size);
        }
    }

    /** Items shown at once. */
    public void setItemsVisible(int count) {
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(count);
        }
    }

    /** Items fade towards the edges. */
    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView wheel : wheels) {
            wheel.setAlphaGradient(alphaGradient);
        }
    }

    /** Labels of the three wheels. */
    public void setLabels(String label1, String label2, String label3) {
        wheels[0].setLabel(label1);
        wheels[1].setLabel(label2);
        wheels[2].setLabel(label3);
    }

    /** Horizontal text offsets of the three wheels, in px. */
    public void setTextXOffset(int offset1, int offset2, int offset3) {
        wheels[0].setTextXOffset(offset1);
        wheels[1].setTextXOffset(offset2);
        wheels[2].setTextXOffset(offset3);
    }

    /** Which wheels go round. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setCyclic(cyclic1);
        wheels[1].setCyclic(cyclic2);
        wheels[2].setCyclic(cyclic3);
    }

    public void setTypeface(Typeface font) {
        for (WheelView wheel : wheels) {
            wheel.setTypeface(font);
        }
    }

    /** Divider color. */
    public void setDividerColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(color);
        }
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView wheel : wheels) {
            wheel.setDividerType(type);
        }
    }

    /** Line spacing multiplier. */
    public void setLineSpacingMultiplier(float lineSpacing) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(lineSpacing);
        }
    }

    /** Text color away from the center. */
    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorOut(color);
        }
    }

    /** Text color at the center. */
    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(color);
        }
    }

    /** Labels beside the center item only. */
    public void setCenterLabel(boolean centerLabel) {
        for (WheelView wheel : wheels) {
            wheel.setCenterLabel(centerLabel);
        }
    }

    /** Selects an item on each wheel. */
    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        wheels[1].setCurrentItem(option2);
        wheels[2].setCurrentItem(option3);
    }

    /** The selected item of each wheel. */
    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem()};
    }

    /**
     * Whether the lists hang on the wheel before; this picker's lists never do.
     */
    public void setLinkage(boolean linkage) {
    }

    /** Independent lists of the three wheels; null hides a wheel. */
    public void setItems(List<T> options1, List<T> options2, List<T> options3) {
        List<?>[] lists = {options1, options2, options3};
        for (int w = 0; w < wheels.length; w++) {
            wheels[w].setVisibility(lists[w] == null ? View.GONE : View.VISIBLE);
            if (lists[w] != null) {
                wheels[w].setItems(lists[w]);
            }
        }
    }
}
