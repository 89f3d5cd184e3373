/*
 * Shows a bottom-anchored input sheet with the keyboard up. Each emoji button inserts its own text
 * at the cursor. Send trims the text, ignores it when empty or when no listener is set, and
 * otherwise hands it to the listener, clears the box and closes. The static isShowEmoji flag is
 * read and reset by show(), so it affects one opening only. dismiss() also tells the listener that
 * the sheet closed.
 */
package com.galvarel.app.news.information.widget.comment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvarel.app.news.R;

/**
 * The comment input at the screen's bottom: a text box, a send button and, when asked for, a row
 * of emoji that go into the text. Sending hands the text on and closes it.
 */
public class InputTextMsgDialog extends Dialog {

    /** Open the next dialog with its emoji row shown. */
    public static boolean isShowEmoji;

    /**
     * The dismiss callback fires only when the dialog was actually showing, so calling dismiss()
     * twice notifies once.
     */
    public interface OnTextSendListener {
        void onTextSend(String text);

        void dismiss();
    }

    private final EditText editText;
    private final LinearLayout emojiLayout;
    private OnTextSendListener listener;

    public InputTextMsgDialog(@NonNull Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        // Full width, wrapped height, bottom gravity, and the soft keyboard opened along with the
        // window.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        editText = findViewById(R.id.et_input_message);
        emojiLayout = findViewById(R.id.ll_emoji);
        // The emoji row must hold only TextViews; any other child fails the cast when the dialog
        // is built.
        for (int i = 0; i < emojiLayout.getChildCount(); i++) {
            TextView emoji = (TextView) emojiLayout.getChildAt(i);
            // Inserts at the start of the selection, so selected text is kept rather than
            // replaced.
            emoji.setOnClickListener(v -> editText.getText().insert(editText.getSelectionStart(), emoji.getText()));
        }
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Text that is only spaces trims to empty and is not sent. With no listener set, the
            // text stays in the box.
            String text = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(text) && listener != null) {
                listener.onTextSend(text);
                // The box is cleared before dismiss(), so the next opening starts empty.
                editText.setText("");
                dismiss();
            }
        });
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The flag is read once and reset, so the emoji row shows only for the opening that set
        // it.
        emojiLayout.setVisibility(isShowEmoji ? View.VISIBLE : View.GONE);
        isShowEmoji = false;
        super.show();
        // Focus is taken after super.show(), once the window exists, so the keyboard opens on the
        // text box.
        editText.requestFocus();
    }

    @Override
    public void dismiss() {
        // The check runs before super.dismiss() while isShowing() still reports the current state;
        // after the call it would always be false.
        if (isShowing() && listener != null) {
            listener.dismiss();
        }
        super.dismiss();
    }
}
