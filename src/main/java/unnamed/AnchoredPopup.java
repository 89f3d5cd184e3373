/*
 * Shows a popup next to an anchor view on an Activity and dims the Activity window while it is
 * open. Calls must come in order. The constructor configures the window, then attachContent
 * measures the content against the anchor and wraps it in a BFPopupWindowLayout, and then
 * showAtAnchor shows it at the stored position. calculateLocation fills the alignment codes,
 * anchorX and popupWidth, which computeOffsetX and the layout then read, and onDismiss undoes the
 * dimming.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.galvarel.app.base.baselib.widget.bfpop.BFPopupWindowLayout;
import com.galvarel.app.baselib.R;
import com.scorenet.sncomponent.loglib.Logan;

public class AnchoredPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    private View anchor;
    private Activity activity;
    /**
     * Holds the anchor's screen x after calculateLocation; computeOffsetX may overwrite it with
     * the offset handed to the layout.
     */
    private int anchorX;
    private BFPopupWindowLayout contentLayout;
    private int horizontalAlign;
    private int verticalAlign;
    private int[] location;
    /**
     * Starts as the constructor width; when that is zero or negative, calculateLocation replaces
     * it with the content's measured width.
     */
    private int popupWidth;


    public AnchoredPopup(Activity activity, int width, int height) {
        this.popupWidth = width;
        setupPopup(activity, width, height);
    }

    private int getHorizontalAlign() {
        return this.horizontalAlign;
    }

    private int getVerticalAlign() {
        return this.verticalAlign;
    }

    private void setupPopup(Activity activity, int width, int height) {
        this.activity = activity;
        setWidth(width);
        setHeight(height);
        // A transparent background, together with outside-touchable and focusable, lets a touch
        // outside the popup dismiss it, and each dismissal reaches onDismiss.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);
        setAnimationStyle(R.style.popp_anim);
    }

    private void setHorizontalAlign(int horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    private void setVerticalAlign(int verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    protected int[] calculateLocation(View view, View contentView) {
        int[] result = new int[2];
        int[] anchorLocation = new int[2];
        view.getLocationOnScreen(anchorLocation);
        int height = view.getHeight();
        view.getWidth();
        this.anchorX = anchorLocation[0];
        int screenHeight = ScreenUtils.getScreenHeight(view.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(view.getContext());
        // Measuring with spec 0 (unspecified) in both directions gives the content's natural size,
        // which is used for the height above the anchor and as the fallback width.
        contentView.measure(0, 0);
        int measuredHeight = contentView.getMeasuredHeight();
        int width = this.popupWidth;
        if (width <= 0) {
            width = contentView.getMeasuredWidth();
        }
        this.popupWidth = width;
        int horizontal = 2;
        // show above the anchor when less than half the screen is left below it
        boolean showAbove = (screenHeight - anchorLocation[1]) - height < screenHeight / 2;
        if (anchorLocation[0] < this.popupWidth / 2) {
            horizontal = 3;
        }
        // Example: screen height 2000, anchor top 1200 and anchor height 100 leave 700 below the
        // anchor, which is less than 1000. The popup goes above with vertical code 1 and y = 1200
        // − content height − 50; otherwise the code is 4 and y sits just under the anchor. The
        // horizontal code is 3 instead of 2 when the anchor x is below half the popup width.
        setHorizontalAlign(horizontal);
        setVerticalAlign(showAbove ? 1 : 4);
        // Centers the popup horizontally, e.g. (1080 − 400) / 2 = 340.
        result[0] = (screenWidth - this.popupWidth) / 2;
        result[1] = showAbove ? anchorLocation[1] - measuredHeight - 0 - 50 : anchorLocation[1] + height + 0;
        return result;
    }

    public int computeOffsetX() {
        int offsetX = this.anchorX;
        // Converts only when anchorX is past half the popup width. For example, width 400, anchorX
        // 250 and anchor width 60 give 400 − 250 − 60 + 50 = 140. The field is overwritten, so a
        // second call without a new calculateLocation applies the formula to the converted value.
        if (offsetX > this.popupWidth / 2) {
            this.anchorX = (this.popupWidth - offsetX) - this.anchor.getWidth();
            this.anchorX += 50;
        }
        return this.anchorX;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void attachContent(View contentView, View anchorView) {
        this.anchor = anchorView;
        // Must run before computeOffsetX and the align getters, because it sets anchorX,
        // popupWidth and both alignment codes that they read.
        this.location = calculateLocation(anchorView, contentView);
        this.contentLayout = new BFPopupWindowLayout(this.activity);
        // The content gets fixed 136 × 152 dp layout parameters, regardless of the size measured
        // above.
        contentView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(136.0f), ScreenUtils.dpToPx(152.0f)));
        this.contentLayout.setAnchorPosition(getHorizontalAlign(), getVerticalAlign(), computeOffsetX());
        this.contentLayout.addView(contentView);
        setContentView(this.contentLayout);
    }

    public void showAtAnchor() {
        Logan.e("===z", "windowPos = " + this.location[1]);
        Logan.e("===z", "height = " + ScreenUtils.getScreenHeight(this.activity));
        ScreenUtils.getScreenHeight(this.activity);
        ScreenUtils.dpToPx(100.0f);
        // Only the y from calculateLocation is used, shifted 45 dp down; horizontally the popup
        // sits 6 dp from the end edge through top-end gravity.
        showAtLocation(this.anchor, Gravity.TOP | Gravity.END, ScreenUtils.dpToPx(6.0f), this.location[1] + ScreenUtils.dpToPx(45.0f));
        super.update();
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.9f;
        window.setAttributes(attributes);
    }

    @Override
    public void onDismiss() {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1.0F;
        window.setAttributes(attributes);
    }
}
