/*
 * Lets the user pick one entry from a list of TextSelectItem and reports that pick through
 * DeleteDialogListener. The list is shown in a RecyclerView through CommunitySelectDialogAdapter,
 * and the confirm button stays disabled and half transparent until a row is tapped. Each tap
 * stores the position, enables confirm and tells the adapter which row to mark. The buttons only
 * call the listener with the stored position; neither dismisses the dialog here.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvarel.app.news.R;
import com.galvarel.app.news.information.widget.CommunitySelectDialogAdapter;

import java.util.List;

public class CommunityDeleteDialog extends Dialog {
    private TextView titleView;
    private TextView cancelView;
    private TextView sureView;
    private RecyclerView recyclerView;
    private CommunitySelectDialogAdapter adapter;
    /**
     * Defaults to 0, so pressing cancel before any tap reports position 0.
     */
    private int selectedPosition;
    private Context context;
    private List<TextSelectItem> communities;
    private DeleteDialogListener listener;

    public CommunityDeleteDialog(@NonNull Context context, List<TextSelectItem> communities) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.communities = communities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_community_post_delete);
        // Any exception during window or view setup is printed and swallowed, so the dialog can
        // still appear with part of its wiring missing.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        titleView = findViewById(R.id.tvTitle);
        titleView.getPaint().setFakeBoldText(true);
        cancelView = findViewById(R.id.tvCancel);
        sureView = findViewById(R.id.tvSure);
        recyclerView = findViewById(R.id.rvContent);
        adapter = new CommunitySelectDialogAdapter(communities, false);
        recyclerView.setAdapter(adapter);
        setConfirmEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                setConfirmEnabled(true);
                // The qualified name is needed because the click callback's adapter parameter
                // shadows the field.
                CommunityDeleteDialog.this.adapter.setSelectData(position);
            }
        });
        // The listener field is read at click time, so setListener may be called before or after
        // the dialog is shown.
        cancelView.setOnClickListener(this::onCancelClick);
        sureView.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel(selectedPosition);
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm(selectedPosition);
        }
    }

    /**
     * The disabled state is shown by alpha 0.5; passing true restores full opacity.
     */
    private void setConfirmEnabled(boolean selected) {
        sureView.setEnabled(selected);
        sureView.setAlpha(selected ? 1.0f : 0.5f);
    }

    public void setListener(DeleteDialogListener listener) {
        this.listener = listener;
    }

    public interface DeleteDialogListener {
        void onConfirm(int position);

        void onCancel(int position);
    }
}
