/*
 * A bottom-anchored dialog that takes a MaterialZoneFilterView from wherever it currently sits and
 * moves it into its own layout container. onCreate inflates the layout, stretches the window to
 * full width at the bottom, and then reparents the filter view. show() does nothing without a
 * filter view, and it reloads the view's data each time the dialog appears.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.galvarel.app.baselib.R;
import com.galvarel.app.news.material.view.widget.MaterialZoneFilterView;

public class AnchorGiftDialog extends Dialog {

    private MaterialZoneFilterView zoneFilterView;


    /**
     * Chains to the themed constructor with the common_dialog style, then stores the filter view,
     * so it is in place before onCreate runs on the first show().
     */
    public AnchorGiftDialog(Activity context, MaterialZoneFilterView zoneFilterView) {
        this(context, R.style.common_dialog);
        this.zoneFilterView = zoneFilterView;
    }


    /**
     * Dialogs built only through this constructor have a null zoneFilterView, so their show()
     * returns without displaying.
     */
    public AnchorGiftDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void prepareExtras() {

    }

    private void attachZoneFilterView() {
        if (zoneFilterView == null) {
            return;
        }
        ViewGroup frameLayout = findViewById(R.id.layout_container);
        // A view may have only one parent, and addView throws if it still has one, so the view is
        // first detached from its current ViewGroup.
        ViewParent origin = zoneFilterView.getParent();
        if (origin != null && origin instanceof ViewGroup) {
            ((ViewGroup) origin).removeView(zoneFilterView);
        }

        // The view fills the container's width, takes its own height, and sits at the container's
        // bottom edge.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        frameLayout.addView(zoneFilterView, layoutParams);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_anchor_gift2);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
        // The window spans the screen width and sits at the bottom.
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(attrs);
        setCancelable(true);
        // This runs after setContentView because findViewById needs the inflated layout to locate
        // layout_container.
        attachZoneFilterView();
        prepareExtras();
    }

    @Override
    public void show() {
        if (zoneFilterView == null) {
            return;
        }
        super.show();
        // Called after super.show(), so every display of the dialog refreshes the filter's data.
        zoneFilterView.refreshData();
    }
}
