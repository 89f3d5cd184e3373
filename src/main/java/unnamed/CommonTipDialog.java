/*
 * Shows a message with submit and cancel buttons and reports the choice to a ConfirmListener.
 * Callers set the texts and title visibility through chained setters before the dialog is first
 * shown. onCreate reads those fields once in bindViews, so later setter calls never reach the
 * views. Cancel reports false and then dismisses. Submit reports true and leaves the dialog open;
 * the listener receives the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvarel.app.baselib.R;

public class CommonTipDialog extends Dialog implements View.OnClickListener {
    private String content;
    /**
     * 取消文字
     */
    private String cancelText;
    /**
     * 取消文字的颜色
     */
    private int cancelTextColor = 0;
    /**
     * 确定文字
     */
    private String submitText;
    /**
     * 确定文字的颜色
     */
    private int submitTextColor = 0;
    /**
     * 确认监听器
     */
    private ConfirmListener listener;
    /**
     * 标题
     */
    private String titleText;
    /**
     * When false, the title view is set to GONE and takes no space.
     */
    private boolean titleVisible = true;

    /**
     * 自定义布局资源文件，为0时使用默认布局
     */
    private int layoutRes = 0;

    /**
     * Kept to resolve the color resource ids in bindViews.
     */
    private Context context;

    public CommonTipDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
    }

    public CommonTipDialog(Context context, String content, ConfirmListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A custom layout must contain contentTv, titleTv, submitTv and cancelTv, since bindViews
        // uses all four without null checks.
        int resId = layoutRes;
        if (resId == 0) {
            resId = R.layout.dialog_tip_common;
        }
        setContentView(resId);
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    private void bindViews() {
        TextView tvContent = findViewById(R.id.contentTv);
        TextView tvTitle = findViewById(R.id.titleTv);
        TextView submitTv = findViewById(R.id.submitTv);
        TextView cancelTv = findViewById(R.id.cancelTv);
        submitTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        tvTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        tvContent.setText(content);
        // A null or empty setter value keeps the text that the layout defines.
        if (!TextUtils.isEmpty(submitText)) {
            submitTv.setText(submitText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelTv.setText(cancelText);
        }

        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.setText(titleText);
        }
        // This runs after the setCanceledOnTouchOutside(false) call in onCreate, so this later
        // value is the one in effect.
        setCanceledOnTouchOutside(true);

        // The color fields hold resource ids, not color values; 0 keeps the layout's color.
        if (cancelTextColor > 0) {
            cancelTv.setTextColor(context.getResources().getColor(cancelTextColor));
        }

        if (submitTextColor > 0) {
            submitTv.setTextColor(context.getResources().getColor(submitTextColor));
        }
        setOnDismissListener(dialog -> onDismissed(dialog));
    }

    private void onDismissed(DialogInterface dialogInterface) {
    }




    public CommonTipDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonTipDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }


    public CommonTipDialog setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public CommonTipDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public CommonTipDialog setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored. With a null listener, cancel still dismisses and
        // submit does nothing.
        int vId = v.getId();
        if (vId == R.id.cancelTv) {
            if (listener != null) {
                listener.onResult(this, false);
            }
            dismiss();
        } else if (vId == R.id.submitTv) {
            if (listener != null) {
                listener.onResult(this, true);
            }
        }
    }


    public interface ConfirmListener {
        void onResult(Dialog dialog, boolean confirm);
    }
}
