/*
 * Wraps a caller-supplied view in a dialog styled with common_dialog, centered and with no dimming
 * behind it. The view is set in onCreate rather than the constructor, so it is attached only when
 * the dialog is first created for display.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.galvarel.app.live.R;

public class CommonContentDialog extends Dialog {

    private View contentView;

    public CommonContentDialog(@NonNull Context context, View contentView) {
        super(context, R.style.common_dialog);
        this.contentView = contentView;
    }

    private void applyWindowStyle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null view leaves the dialog with no content set here.
        if (null != contentView)
            setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0f;
            // Plain assignment replaces every flag already on the window with FLAG_NOT_TOUCH_MODAL
            // alone, so touches outside the dialog's bounds go to the windows behind it.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            window.setAttributes(params);
        }
        applyWindowStyle();
    }

}
