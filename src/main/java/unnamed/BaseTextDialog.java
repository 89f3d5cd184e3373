package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvarel.app.baselib.R;

/**
 * A dialog that shows one text, with a confirm button and a secondary (cancel) button set off by a
 * divider; either button closes it.
 */
public class BaseTextDialog extends Dialog {

    private final String text;
    protected View secondaryView;
    protected View secondaryDivider;

    public BaseTextDialog(@NonNull Context context, String text) {
        super(context, R.style.dialog);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_text);
        ((TextView) findViewById(R.id.textTv)).setText(text);
        secondaryView = findViewById(R.id.secondaryTv);
        secondaryDivider = findViewById(R.id.secondaryDivider);
        secondaryView.setOnClickListener(v -> dismiss());
        findViewById(R.id.confirmTv).setOnClickListener(v -> dismiss());
    }
}
