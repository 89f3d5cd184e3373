package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A bottom dialog of one or three picker wheels (the options picker's WheelOptions, in its layout)
 * under a bar with a cancel button, a title and a confirm button. Each entry shows its toString().
 * A button's listener gets the selected entries; the dialog closes itself after it only when it
 * returns true.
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

    private final LinearLayout wheelLayout;
    private final WheelOptions<Object> wheels;
    private final List<List<?>> columns = new ArrayList<>();

    public WheelPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pickerview_options);
        findViewById(R.id.rv_topbar).setBackgroundColor(0xFFF5F5F5);
        wheelLayout = findViewById(R.id.optionspicker);
        wheelLayout.setBackgroundColor(Color.WHITE);
        wheels = new WheelOptions<>(wheelLayout, false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setContentPadding(int padding) {
        wheelLayout.setPadding(padding, 0, padding, 0);
    }

    public void setContentHeight(int height) {
        wheelLayout.getLayoutParams().height = height;
        wheelLayout.requestLayout();
    }

    /** As many items show at once as fit the content's height. */
    public void setItemHeight(int height) {
        int content = wheelLayout.getLayoutParams().height;
        if (height > 0 && content > 0) {
            wheels.setItemsVisible(Math.max(3, content / height));
        }
    }

    /** The wheels' text size, in px. */
    public void setTextSize(float size) {
        wheels.setTextContentSize(Math.round(size / getContext().getResources().getDisplayMetrics().scaledDensity));
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
    }

    public void setItems(List<T> items) {
        setColumns(items, null, null);
    }

    /**
     * Three wheels, each showing the entry at the given index first.
     */
    public <A, B, C> void setItems(A[] first, B[] second, C[] third, int index) {
        setColumns(Arrays.asList(first), Arrays.asList(second), Arrays.asList(third));
        setSelectedIndexes(index, index, index, false);
    }

    @SuppressWarnings("unchecked")
    private void setColumns(List<?> first, List<?> second, List<?> third) {
        columns.clear();
        columns.addAll(Arrays.asList(first, second, third));
        wheels.setItems((List<Object>) first, (List<Object>) second, (List<Object>) third);
    }

    public void setSelectedIndexes(int first, int second, int third, boolean smooth) {
        wheels.setCurrentItems(first, second, third);
    }

    /** The selected entry of the wheel, null when it has none. */
    private Object selected(int wheel) {
        List<?> column = columns.size() > wheel ? columns.get(wheel) : null;
        return column == null || column.isEmpty() ? null : column.get(wheels.getCurrentItems()[wheel]);
    }

    @SuppressWarnings("unchecked")
    public void setNegativeButton(CharSequence text, OnButtonClickListener<T> listener) {
        bind(R.id.btnCancel, text, v -> listener.onClick(v, (T) selected(0)));
    }

    @SuppressWarnings("unchecked")
    public void setPositiveButton(CharSequence text, OnButtonClickListener<T> listener) {
        bind(R.id.btnSubmit, text, v -> listener.onClick(v, (T) selected(0)));
    }

    @SuppressWarnings("unchecked")
    public <A, B, C> void setNegativeButton(CharSequence text, OnWheelConfirmListener<A, B, C> listener) {
        bind(R.id.btnCancel, text, v -> listener.onClick(v, (A) selected(0), (B) selected(1), (C) selected(2)));
    }

    @SuppressWarnings("unchecked")
    public <A, B, C> void setPositiveButton(CharSequence text, OnWheelConfirmListener<A, B, C> listener) {
        bind(R.id.btnSubmit, text, v -> listener.onClick(v, (A) selected(0), (B) selected(1), (C) selected(2)));
    }

    private interface Click {
        boolean onClick(View view);
    }

    private void bind(int id, CharSequence text, Click click) {
        TextView button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (click.onClick(v)) {
                dismiss();
            }
        });
    }
}
