package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A bottom dialog of one or three picker wheels under a bar with a cancel button, a title and a
 * confirm button. The wheels are the platform's NumberPicker (the app's own picker view,
 * OptionsPickerView, is not in the build yet). Each entry shows its toString(). A button's
 * listener gets the selected entries; the dialog closes itself after it only when it returns true.
 */
public class WheelPickerDialog<T> extends Dialog {

    /** One-wheel form: the selected entry. */
    public interface OnButtonClickListener<T> {
        boolean onClick(View view, T item);
    }

    /** Three-wheel form: the selected entry of each wheel. */
    public interface OnWheelConfirmListener<A, B, C> {
        boolean onClick(View view, A first, B second, C third);
    }

    private final TextView negativeView;
    private final TextView titleView;
    private final TextView positiveView;
    private final LinearLayout wheelLayout;
    private final List<NumberPicker> wheels = new ArrayList<>();
    private final List<List<?>> columns = new ArrayList<>();
    private float textSize;

    public WheelPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        negativeView = addText(bar, 0);
        titleView = addText(bar, 1);
        positiveView = addText(bar, 0);
        titleView.setGravity(Gravity.CENTER);
        root.addView(bar);
        wheelLayout = new LinearLayout(context);
        root.addView(wheelLayout, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView addText(LinearLayout bar, float weight) {
        TextView view = new TextView(bar.getContext());
        int padding = (int) ScreenUtils2.dpToPx(12);
        view.setPadding(padding, padding, padding, padding);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? -2 : 0, -2, weight));
        return view;
    }

    public void setContentPadding(int padding) {
        wheelLayout.setPadding(padding, 0, padding, 0);
    }

    public void setContentHeight(int height) {
        wheelLayout.getLayoutParams().height = height;
        wheelLayout.requestLayout();
    }

    public void setItemHeight(int height) {
        wheelLayout.setMinimumHeight(height * 5);
    }

    public void setTextSize(float size) {
        textSize = size;
        for (NumberPicker wheel : wheels) {
            applyTextSize(wheel);
        }
    }

    private void applyTextSize(NumberPicker wheel) {
        if (textSize > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(textSize);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setItems(List<T> items) {
        setColumns(items);
    }

    /**
     * Three wheels, each showing the entry at the given index first.
     */
    public <A, B, C> void setItems(A[] first, B[] second, C[] third, int index) {
        setColumns(Arrays.asList(first), Arrays.asList(second), Arrays.asList(third));
        setSelectedIndexes(index, index, index, false);
    }

    private void setColumns(List<?>... lists) {
        wheelLayout.removeAllViews();
        wheels.clear();
        columns.clear();
        for (List<?> list : lists) {
            NumberPicker wheel = new NumberPicker(getContext());
            String[] texts = new String[list.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = String.valueOf(list.get(i));
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(0, texts.length - 1));
            wheel.setDisplayedValues(texts.length == 0 ? null : texts);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            applyTextSize(wheel);
            wheelLayout.addView(wheel, new LinearLayout.LayoutParams(0, -1, 1));
            wheels.add(wheel);
            columns.add(list);
        }
    }

    public void setSelectedIndexes(int first, int second, int third, boolean smooth) {
        int[] indexes = {first, second, third};
        for (int i = 0; i < wheels.size() && i < indexes.length; i++) {
            wheels.get(i).setValue(indexes[i]);
        }
    }

    /** The selected entry of the wheel, null when it has none. */
    private Object selected(int wheel) {
        if (wheel >= wheels.size() || columns.get(wheel).isEmpty()) {
            return null;
        }
        return columns.get(wheel).get(wheels.get(wheel).getValue());
    }

    public void setNegativeButton(CharSequence text, OnButtonClickListener<T> listener) {
        bind(negativeView, text, v -> listener.onClick(v, (T) selected(0)));
    }

    public void setPositiveButton(CharSequence text, OnButtonClickListener<T> listener) {
        bind(positiveView, text, v -> listener.onClick(v, (T) selected(0)));
    }

    public <A, B, C> void setNegativeButton(CharSequence text, OnWheelConfirmListener<A, B, C> listener) {
        bind(negativeView, text, v -> listener.onClick(v, (A) selected(0), (B) selected(1), (C) selected(2)));
    }

    public <A, B, C> void setPositiveButton(CharSequence text, OnWheelConfirmListener<A, B, C> listener) {
        bind(positiveView, text, v -> listener.onClick(v, (A) selected(0), (B) selected(1), (C) selected(2)));
    }

    private interface Click {
        boolean onClick(View view);
    }

    private void bind(TextView button, CharSequence text, Click click) {
        button.setText(text);
        button.setOnClickListener(v -> {
            if (click.onClick(v)) {
                dismiss();
            }
        });
    }
}
