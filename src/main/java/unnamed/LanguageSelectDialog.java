/*
 * A bottom-anchored, full-width dialog offering three language choices. onCreate inflates the
 * layout, styles the window and then binds the options, marking the one stored in the cache under
 * "base_t_language_Base" (default 1). A tap maps the tapped view to language code 1, 2 or 3 and
 * passes it to LanguageManager.setLanguage. It then shows a success toast and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.galvarel.app.base.baselib.widget.CheckableTextView;
import com.galvarel.app.score.R;

public class LanguageSelectDialog extends Dialog implements View.OnClickListener {

    public LanguageSelectDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * Must run after setContentView, because the views are looked up in the inflated layout.
     */
    private void bindLanguageOptions() {
        CheckableTextView simpleTv = findViewById(R.id.tv_simple);
        CheckableTextView traditionalTv = findViewById(R.id.tv_traditional);
        CheckableTextView englishTv = findViewById(R.id.tv_english);

        simpleTv.setOnClickListener(this);
        traditionalTv.setOnClickListener(this);
        englishTv.setOnClickListener(this);

        // 1: simplified, 2: traditional, 3: english
        int language = CacheUtil.getInt("base_t_language_Base", 1);
        // A cached value outside 1 to 3 leaves all three options unchecked.
        switch (language) {
            case 1:
                simpleTv.setChecked(true);
                break;
            case 2:
                traditionalTv.setChecked(true);
                break;
            case 3:
                englishTv.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any other view id falls back to code 1.
        int lang = 1;
        if (id == R.id.tv_simple) {
            lang = 1;
        } else if (id == R.id.tv_traditional) {
            lang = 2;
        } else if (id == R.id.tv_english) {
            lang = 3;
        }

        LanguageManager.setLanguage(lang);

        ToastUtils.show(R.string.setting_success);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_football_score_set_language);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The transparent window background leaves only the layout's own drawing visible, and the
        // dialog_bottom style animates entry and exit.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        bindLanguageOptions();
    }
}
