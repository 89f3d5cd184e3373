/*
 * Shows a cancelable, full-width dialog with the gesture tip layout, which closes on a tap on its
 * container view, a tap outside, or the back key. onCreate sets the content view before calling
 * setupDismissOnClick, because findViewById only finds the container once the layout is in place.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.galvarel.app.live.R;

public class LiveRoomGestureTipDialog extends Dialog {

    private Context context;
    private View containerView;

    public LiveRoomGestureTipDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    protected void setupDismissOnClick() {
        containerView = findViewById(R.id.layout_container);
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_room_gesture_tip_layout);
        try {
            final Window window = getWindow();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // The dialog spans the full window width.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            setupDismissOnClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
