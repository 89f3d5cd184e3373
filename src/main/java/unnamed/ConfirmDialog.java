/*
 * onCreate builds the view from the title, texts and flag stored beforehand, then sends the two
 * button clicks to an optional listener. The setters only store values, so they change the view
 * only if called before the dialog is first created.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.galvarel.app.live.R;

/**
 * A question with two buttons: the first answers cancel(), the second onConfirm(). In dual-action
 * mode both buttons are actions and look alike.
 */
public class ConfirmDialog extends Dialog {

    private final String title;
    private String firstButtonText;
    private String secondButtonText;
    private boolean dualAction;
    private ConfirmListener listener;

    public ConfirmDialog(Context context, String title) {
        super(context, R.style.VideoDialog);
        this.title = title;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setDualAction(boolean dualAction) {
        this.dualAction = dualAction;
    }

    public void setFirstButtonText(String text) {
        firstButtonText = text;
    }

    public void setSecondButtonText(String text) {
        secondButtonText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_confirm);
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(title);
        TextView first = findViewById(R.id.bt_confirm_first);
        TextView second = findViewById(R.id.bt_confirm_second);
        // A null text keeps the label that the layout gives the button.
        if (firstButtonText != null) {
            first.setText(firstButtonText);
        }
        if (secondButtonText != null) {
            second.setText(secondButtonText);
        }
        // Copying the second button's current colour onto the first makes them look alike.
        // Otherwise the first keeps the colour from its layout.
        if (dualAction) {
            first.setTextColor(second.getCurrentTextColor());
        }
        // A click with no listener set does nothing. Neither handler dismisses the dialog, so the
        // listener must do that itself.
        first.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
        });
        second.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }
}
