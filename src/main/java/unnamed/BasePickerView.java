package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A picker that slides up over the activity's content behind a dimmed layer, or sits in a dialog
 * when isDialog() says so. Its views go in the container contentContainer.
 */
public class BasePickerView {
    private final Context context;
    protected PickerOptions pickerOptions;
    protected ViewGroup contentContainer;
    /** The view whose click showed the picker, handed on to the select listener. */
    protected View clickView;
    private ViewGroup rootView;
    private Dialog dialog;
    private Animation inAnim;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * A dialog that exists by now follows the options' cancelable setting.
     */
    protected void setDialogCancelable() {
        if (dialog != null) {
            dialog.setCancelable(pickerOptions.cancelable);
        }
    }

    protected void initViews() {
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        if (isDialog()) {
            dialog = new Dialog(context);
            dialog.setContentView(contentContainer);
            dialog.setCancelable(pickerOptions.cancelable);
        } else {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    protected void initAnim() {
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(300);
    }

    /**
     * Hook for subclasses' listeners; the base has none.
     */
    protected void initEvents() {
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /**
     * Whether touching outside the picker closes it.
     */
    protected void setOutsideCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
        } else {
            rootView.setOnClickListener(cancelable ? v -> dismiss() : null);
        }
    }

    public boolean isDialog() {
        return false;
    }

    private boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    /**
     * Shows the picker; clickView reaches the select listener.
     */
    public void show(View clickView) {
        this.clickView = clickView;
        if (dialog != null) {
            dialog.show();
        } else if (!isShowing()) {
            ((Activity) context).<ViewGroup>findViewById(android.R.id.content).addView(rootView);
            contentContainer.startAnimation(inAnim);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
