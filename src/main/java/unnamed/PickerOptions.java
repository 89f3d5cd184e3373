package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.R;

/**
 * Settings of an options picker, under the short names the picker reads them by.
 */
public class PickerOptions {
    /** Told the selected item of each wheel when the submit button is pressed. */
    public interface OnOptionsSelectListener {
        void a(int options1, int options2, int options3, View clickView);
    }

    /** Given the inflated layout, in place of the default top bar. */
    public interface CustomListener {
        void a(View layout);
    }

    public final Context x;
    public OnOptionsSelectListener a;
    /** Cancel button. */
    public View.OnClickListener b;
    public WheelOptions.OnOptionsSelectChangeListener c;
    public CustomListener d;
    /** Labels after the items of the three wheels. */
    public String e, f, g;
    /** Items selected at first. */
    public int h, i, j;
    /** Horizontal offsets of the three wheels' texts, in px. */
    public int k, l, m;
    /** Which wheels go round. */
    public boolean n, o, p;
    /** Linked wheels go back to their first item when the wheel before them changes. */
    public boolean q;
    public int u = R.layout.pickerview_options;
    /** Submit, cancel and title texts; empty for the defaults. */
    public String y, z, A;
    /** Submit, cancel and title text colors. */
    public int B = 0xFF057DFF, C = 0xFF057DFF, D = Color.BLACK;
    /** Wheels and top bar backgrounds. */
    public int E = Color.WHITE, F = 0xFFF5F5F5;
    /** Button, title and wheel text sizes, in sp. */
    public int G = 17, H = 18, I = 18;
    /** Wheel text colors away from and at the center. */
    public int J = 0xFFA8A8A8, K = 0xFF2A2A2A;
    public int L = 0xFFD5D5D5;
    public float N = 1.6f;
    /** Shown in a dialog rather than over the activity. */
    public boolean O;
    /** Touching outside the picker closes it. */
    public boolean P = true;
    /** Labels drawn once, beside the center item, rather than after every item. */
    public boolean Q = true;
    public Typeface R_2 = Typeface.MONOSPACE;
    public WheelView.DividerType S = WheelView.DividerType.FILL;
    /** Items shown on a wheel at once. */
    public int T = 9;
    /** Items fade towards the wheels' edges. */
    public boolean U;

    public PickerOptions(Context context) {
        this.x = context;
    }
}
