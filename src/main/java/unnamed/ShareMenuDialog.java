/*
 * Builds the dialog's content as a vertical list with one centered text row per label. Tapping a
 * row first closes the dialog. Then, unless the row is the last one, it hands the image at the
 * given path to ShareHelper.shareFile, using that row's label as the chooser title. Finally it
 * tells the listener the row's index.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvarel.app.score.R;

import java.io.File;

/**
 * The share menu of a saved image: the share targets, each handing the image to the system's
 * share chooser, and (position 6) keeping the image. The listener hears every choice.
 */
public class ShareMenuDialog extends Dialog {
    /**
     * Index 6, the last label, is the only row that shares nothing; whatever it does is left to
     * the listener.
     */
    private static final String[] ITEMS = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "更多", "保存图片"};
    private OnItemClickListener listener;

    public ShareMenuDialog(Activity activity, String path) {
        super(activity, R.style.common_dialog);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < ITEMS.length; i++) {
            // Copied into a final local so that each click lambda keeps its own row index.
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(ITEMS[i]);
            item.setGravity(Gravity.CENTER);
            // 12 dp of vertical padding per row, converted to pixels through ScreenUtils.
            item.setPadding(0, ScreenUtils.dpToPx(12), 0, ScreenUtils.dpToPx(12));
            item.setOnClickListener(v -> {
                dismiss();
                if (position != 6) {
                    ShareHelper.shareFile(activity, ITEMS[position], new File(path));
                }
                // The listener is read at click time, so one set after construction still hears
                // clicks; without a listener, rows still share.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            menu.addView(item);
        }
        setContentView(menu);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
