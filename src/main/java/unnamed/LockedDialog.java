/*
 * Shows a message in a dialog that cannot be cancelled, using the shared confirm layout. The first
 * button is hidden, and the second button runs the confirm action when one is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvarel.app.live.R;

/**
 * Tells the user their account is locked; it closes only through its button.
 */
public class LockedDialog extends Dialog {

    private final String message;
    private Runnable onConfirm;

    public LockedDialog(Context context, String message) {
        super(context, R.style.VideoDialog);
        this.message = message;
        // Back presses and taps outside the dialog do not dismiss it.
        setCancelable(false);
    }

    /**
     * The action is read when the button is clicked, so it may be set before or after the dialog
     * is shown.
     */
    public void setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_confirm);
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(message);
        findViewById(R.id.bt_confirm_first).setVisibility(View.GONE);
        // The click does not dismiss the dialog itself; only the action runs.
        findViewById(R.id.bt_confirm_second).setOnClickListener(v -> {
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
    }
}
