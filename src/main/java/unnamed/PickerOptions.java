package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.R;

/**
 * Settings of an options picker.
 */
public class PickerOptions {
    /** Told the selected item of each wheel when the submit button is pressed. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View clickView);
    }

    /** Given the inflated layout, in place of the default top bar. */
    public interface CustomListener {
        void customLayout(View layout);
    }

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    /** Cancel button. */
    public View.OnClickListener cancelListener;
    public WheelOptions.OnOptionsSelectChangeListener optionsSelectChangeListener;
    public CustomListener customListener;
    /** Labels after the items of the three wheels. */
    public String label1, label2, label3;
    /** Items selected at first. */
    public int option1, option2, option3;
    /** Horizontal offsets of the three wheels' texts, in px. */
    public int xOffset1, xOffset2, xOffset3;
    /** Which wheels go round. */
    public boolean cyclic1, cyclic2, cyclic3;
    /** Linked wheels go back to their first item when the wheel before them changes. */
    public boolean isRestoreItem;
    public int layoutRes = R.layout.pickerview_options;
    /** Submit, cancel and title texts; empty for the defaults. */
    public String textContentConfirm, textContentCancel, textContentTitle;
    /** Submit, cancel and title text colors. */
    public int textColorConfirm = 0xFF057DFF, textColorCancel = 0xFF057DFF, textColorTitle = Color.BLACK;
    /** Wheels and top bar backgrounds. */
    public int bgColorWheel = Color.WHITE, bgColorTitle = 0xFFF5F5F5;
    /** Button, title and wheel text sizes, in sp. */
    public int textSizeSubmitCancel = 17, textSizeTitle = 18, textSizeContent = 18;
    /** Wheel text colors away from and at the center. */
    public int textColorOut = 0xFFA8A8A8, textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    /** Shown in a dialog rather than over the activity. */
    public boolean isDialog;
    /** Touching outside the picker closes it. */
    public boolean cancelable = true;
    /** Labels drawn once, beside the center item, rather than after every item. */
    public boolean isCenterLabel = true;
    public Typeface font = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    /** Items shown on a wheel at once. */
    public int itemsVisibleCount = 9;
    /** Items fade towards the wheels' edges. */
    public boolean isAlphaGradient;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
