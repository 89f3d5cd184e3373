/*
 * Shows a full-width dialog at the bottom of the window, in which one of three tabs picks the
 * stored football index type. On creation, the stored "f_index_type" value, "1" by default, checks
 * the matching tab. A click saves the chosen value to the cache and to the shared settings
 * constant, posts a settings event, shows a success toast and dismisses the dialog.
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

import com.galvarel.app.base.baselib.widget.CheckableTextView;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.score.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class IndexTypeDialog extends Dialog implements View.OnClickListener {
    private CheckableTextView rfTab;
    private CheckableTextView ozTab;
    private CheckableTextView zfTab;

    public IndexTypeDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {
        rfTab = findViewById(R.id.tv_rf);
        ozTab = findViewById(R.id.tv_oz);
        zfTab = findViewById(R.id.tv_zf);
        rfTab.setOnClickListener(this);
        ozTab.setOnClickListener(this);
        zfTab.setOnClickListener(this);
        // Stored values 1, 2 and 3 map to the rf, oz and zf tabs. Any other stored value leaves no
        // tab checked.
        String indexType = CacheUtil.getString("f_index_type", "1");
        switch (indexType) {
            case "1":
                rfTab.setChecked(true);
                break;
            case "2":
                ozTab.setChecked(true);
                break;
            case "3":
                zfTab.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A click from a view other than the three tabs saves "1".
        String indexType = "1";
        if (v.getId() == R.id.tv_rf) {
            indexType = "1";
        } else if (v.getId() == R.id.tv_oz) {
            indexType = "2";
        } else if (v.getId() == R.id.tv_zf) {
            indexType = "3";
        }
        CacheUtil.putString("f_index_type", indexType);
        Constants.ScoreSetConstant.Companion.setFootball_index_type(indexType);
        // The event carries the changed key, so listeners on this channel can tell which setting
        // changed.
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_index_type", 1));
        ToastUtils.show(R.string.setting_success);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_basketball_score_set_index);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        // initViews runs after setContentView, because it looks the tabs up in that layout.
        initViews();
    }
}
