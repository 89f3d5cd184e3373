/*
 * Draws a vertical wheel of items whose center row is the selected one, and turns it by touch. A
 * drag adds to offset, which slides every drawn row. On release the offset is rounded to whole
 * rows, the selection moves by that many, and offset returns to zero. onDraw colors and fades each
 * row by its distance from the center, then draws the label and the two divider lines around the
 * center row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * A wheel of items, the one at its center selected: dragging turns it and on release it settles
 * on the nearest item. Items show by toString().
 */
public class WheelView extends View {
    /** Divider lines across the whole wheel, or just around the center text. */
    public enum DividerType { FILL, WRAP }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> items = Collections.emptyList();
    private int selected;
    /**
     * Pixels the rows are dragged down from rest; positive brings earlier items toward the center,
     * and it is 0 outside a drag.
     */
    private float offset;
    private float lastY;
    private boolean cyclic;
    private int visibleCount = 9;
    private float lineSpacing = 1.6f;
    private int colorOut = 0xFFA8A8A8;
    private int colorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private boolean alphaGradient;
    private boolean centerLabel = true;
    private String label;
    private int textXOffset;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setItems(List<?> items) {
        this.items = items;
        this.selected = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        // Clamped into the list; for an empty list min gives -1 and max lifts it to 0.
        selected = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    /**
     * An even count shows one more, so that one item sits at the center.
     */
    public void setItemsVisibleCount(int count) {
        // Example: 4 becomes 5, two rows above and two below the center.
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setLineSpacingMultiplier(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        requestLayout();
    }

    public void setTextColorOut(int colorOut) {
        this.colorOut = colorOut;
    }

    public void setTextColorCenter(int colorCenter) {
        this.colorCenter = colorCenter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Example: 18 sp at a scaled density of 2 is 36 px, times 1.6 gives rows 57.6 px high.
     */
    private float itemHeight() {
        return paint.getTextSize() * lineSpacing;
    }

    /**
     * The item index at a step from the selected one: wrapped on a cyclic wheel, -1 past the ends.
     */
    private int indexAt(int step) {
        int index = selected + step;
        if (cyclic && !items.isEmpty()) {
            // floorMod keeps negative steps in range: with 5 items, selected 0 and step -1 gives
            // 4.
            return Math.floorMod(index, items.size());
        }
        return index >= 0 && index < items.size() ? index : -1;
    }

    private String text(int index, boolean withLabel) {
        String text = String.valueOf(items.get(index));
        return withLabel && label != null ? text + label : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (itemHeight() * visibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float cx = getWidth() / 2f + textXOffset;
        float cy = getHeight() / 2f;
        int half = visibleCount / 2;
        // One row beyond each visible edge is drawn, so a row sliding in during a drag shows
        // before it reaches the edge.
        for (int step = -half - 1; step <= half + 1; step++) {
            int index = indexAt(step);
            if (index < 0) {
                continue;
            }
            float y = cy + step * h + offset;
            float distance = Math.abs(y - cy);
            // Only a row within half a row of the center takes the center color.
            paint.setColor(distance < h / 2 ? colorCenter : colorOut);
            if (alphaGradient) {
                // Fades linearly from opaque at the center to transparent at the top and bottom
                // edges, cy being half the height.
                paint.setAlpha((int) (255 * Math.max(0f, 1f - distance / cy)));
            }
            // Ascent is negative, so moving the baseline by half of descent plus ascent centers
            // the glyphs on y; with centerLabel off, every row carries the label.
            canvas.drawText(text(index, !centerLabel), cx, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        int center = indexAt(0);
        float textWidth = center < 0 ? 0 : paint.measureText(text(center, false));
        if (centerLabel && label != null && center >= 0) {
            paint.setColor(colorCenter);
            // The paint aligns text at its center, so this x puts the label's center half the text
            // width plus half the label width plus 6 px right of cx, leaving a 6 px gap.
            canvas.drawText(label, cx + textWidth / 2 + paint.measureText(label) / 2 + 6, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        // WRAP lines span the center text plus half a row height on either side.
        float left = dividerType == DividerType.FILL ? 0 : cx - textWidth / 2 - h / 2;
        float right = dividerType == DividerType.FILL ? getWidth() : cx + textWidth / 2 + h / 2;
        canvas.drawLine(left, cy - h / 2, right, cy - h / 2, paint);
        canvas.drawLine(left, cy + h / 2, right, cy + h / 2, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                if (!cyclic) {
                    float h = itemHeight();
                    // Bounds the drag so the first or last item can reach the center but not pass
                    // it: with 5 items, selected 1 and rows of 40 px, offset stays between -120
                    // and 40.
                    offset = Math.max((selected - items.size() + 1) * h, Math.min(selected * h, offset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest whole row; dragging down shows earlier items, hence the
                // minus. Example: offset 70 over rows of 40 rounds to 2, so the selection moves
                // two items back.
                int index = indexAt(-Math.round(offset / itemHeight()));
                offset = 0;
                if (index >= 0 && index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onItemSelected(index);
                    }
                }
                invalidate();
                return true;
            default:
                return false;
        }
    }
}
