/*
 * Text dialog that shows or hides the secondaryView and secondaryDivider inherited from
 * BaseTextDialog, based on a flag given to the constructor. The flag has no setter, so it cannot
 * change after the dialog is built.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

public class VisibilityDialog extends BaseTextDialog {
    private boolean visible;

    /**
     * visible 默认为 false
     */
    public VisibilityDialog(@NonNull Context context, String text) {
        super(context, text);
    }

    public VisibilityDialog(@NonNull Context context, String text, boolean visible) {
        this(context, text);
        this.visible = visible;

    }

    /**
     * 根据 visible 显示或隐藏两个视图
     * */
    private void updateVisibility() {
        secondaryView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        secondaryDivider.setVisibility(this.visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /** 注意: onCreate()方法中的super对象要先执行 */
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate so that the two views already exist when their visibility
        // is set.
        updateVisibility();
    }
}
