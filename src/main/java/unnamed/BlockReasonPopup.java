/*
 * Shows a drop-down list of block reasons next to an anchor view and submits the one the user
 * picks. The constructor starts loadReasons, which fills the shared reasons list from the
 * repository and appends a local cancel entry. showPopup only builds the window once that list is
 * non-empty, chooses above/below styling by measuring against the screen, and dims the background
 * until dismissal. Picking a row goes through onReasonSelected to submitBlock, which sends the
 * login page first when no user is signed in.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvarel.app.news.R;
import com.galvarel.app.news.information.ui.personal.adapter.TipOffAdapter;

import java.util.ArrayList;
import java.util.List;

public class BlockReasonPopup {

    /**
     * Shared between the load callbacks and the adapter, which is handed this same list; it is
     * empty until a load succeeds.
     */
    private List<BlockReasonItem> reasons = new ArrayList<>();

    private Activity activity;
    private ReportRepository repository = new ReportRepository();

    private LifecycleOwner lifecycleOwner;
    /**
     * Selects which reason source loadReasons queries (3 versus any other value) and is passed
     * along with every block submission.
     */
    private int type;

    public BlockReasonPopup(Activity activity, LifecycleOwner owner, int type) {
        this.activity = activity;
        this.lifecycleOwner = owner;
        this.type = type;
        loadReasons();
    }

    private void setWindowAlpha(Activity context, float alpha) {
        try {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = alpha;
            context.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitBlock(String keyword, BlockReasonItem item) {
        // Not logged in: open the login page instead
        if (UserManager.getUserInfo() == null) {
            if (activity != null) {
                LoginRouter.toLogin(activity);
                return;
            }
        }
        if (lifecycleOwner == null) {
            return;
        }

        if (item == null) {
            return;
        }
        repository.submitBlock(item.getName(), keyword, item.getId(), type,
            new BaseCallback<NewsActionResult>(lifecycleOwner) {

                @Override
                public void onSuccess(NewsActionResult baseReponse) {
                    // Only response code 200 triggers MessageUtils.send with the activity and 1;
                    // other codes end silently.
                    if (baseReponse.getCode() == 200) {
                        MessageUtils.send(activity,
                            1);
                    }
                }

                @Override
                public void onFailed(int errCode, String message) {
                    // Any request failure shows the same no-network toast.
                    ToastUtils.show(AppUtils.getString(R.string.info_refresh_no_net));
                }

            }
        );
    }

    private void loadReasons() {
        // Type 3 loads its own reason list, and every other type uses the general list; both paths
        // behave the same afterwards.
        if (type == 3) {
            repository.getTypeThreeReasons(new ActionTarget<List<BlockReasonItem>>() {
                @Override
                public void onSuccess(List<BlockReasonItem> result) {
                    // The list is replaced rather than appended, so repeated loads do not
                    // duplicate reasons. The trailing cancel entry has only a name, which
                    // onReasonSelected uses to recognise it.
                    reasons.clear();
                    reasons.addAll(result);
                    BlockReasonItem cancelItem = new BlockReasonItem();
                    cancelItem.setName(AppUtils.getString(R.string.info_cancel));
                    reasons.add(cancelItem);
                }

                // A failed load leaves the list unchanged, so an empty list makes showPopup retry
                // the load.
                @Override
                public void onFailed(int errCode, String message) {


                }
            });
        } else {
            repository.getReasons(new ActionTarget<List<BlockReasonItem>>() {
                @Override
                public void onSuccess(List<BlockReasonItem> result) {
                    reasons.clear();
                    reasons.addAll(result);
                    BlockReasonItem cancelItem = new BlockReasonItem();
                    cancelItem.setName(AppUtils.getString(R.string.info_cancel));
                    reasons.add(cancelItem);
                }

                @Override
                public void onFailed(int errCode, String message) {

                }
            });
        }
    }

    private void onReasonSelected(String keyword, PopupWindow popup, BaseQuickAdapter adapter, View view, int position) {
        // An out-of-range position or the cancel entry submits nothing, but the popup is dismissed
        // in every case.
        if (reasons.size() > position) {
            BlockReasonItem item = reasons.get(position);
            if (!item.getName().equals(AppUtils.getString(R.string.info_cancel))) {
                submitBlock(keyword, item);
            }
        }
        popup.dismiss();
    }

    private void restoreBackground(View container, View mask) {
        // With both views present, the container goes back to the #aa000000 colour and the mask is
        // hidden. Otherwise the window alpha returns to 1, undoing the 0.6 set in showPopup.
        if (container != null && mask != null) {
            container.setBackgroundColor(Color.parseColor("#aa000000"));
            mask.setVisibility(View.GONE);
        } else {
            setWindowAlpha(activity, 1f);
        }
    }

    private int toMeasureSpec(int size) {
        // WRAP_CONTENT measures UNSPECIFIED, so the content reports its natural height.
        // Any other value is measured EXACTLY.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), size == WindowManager.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
    }

    /**
     * When both container and mask are given, the background is dimmed through them; otherwise the
     * whole activity window's alpha is lowered.
     */
    public void showPopup(View container, View mask,
                          View anchor, String keyword) {
        if (activity == null) {
            return;
        }
        PopupWindow popupWindow = new PopupWindow(activity);
        View rootView = LayoutInflater.from(activity)
            .inflate(R.layout.view_news_comment_pop_win, null);
        RecyclerView recyclerView = rootView.findViewById(R.id.rvBlockReason);
        FrameLayout flBlockReason = rootView.findViewById(R.id.flBlockReason);

        popupWindow.setContentView(rootView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Nothing is shown when reasons have not arrived: another load starts and a toast asks the
        // user to try again, leaving the built window unused.
        if (reasons.isEmpty()) {
            loadReasons();
            ToastUtils.show(AppUtils.getString(R.string.info_refresh_no_net));
            return;
        }

        TipOffAdapter adapter = new TipOffAdapter(reasons);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onReasonSelected(keyword, popupWindow, adapter1, view, position);
        });
        // 添加弹窗消失事件
        popupWindow.setOnDismissListener(() -> {
            restoreBackground(container, mask);
        });

        //height：popup当前高度
        rootView.measure(toMeasureSpec(popupWindow.getWidth()), toMeasureSpec(popupWindow.getHeight()));
        int height = popupWindow.getContentView().getMeasuredHeight();
        //anchorH：anchor view 高度
        anchor.measure(toMeasureSpec(anchor.getWidth()), toMeasureSpec(anchor.getHeight()));
        int anchorH = anchor.getMeasuredHeight();
        //anchor顶部到屏幕上方的距离
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int upEdge = loc[1];
        int sh = ScreenUtils.getScreenHeight(activity);//屏幕高度

        int recyclerViewLeftPadding = (int) (activity.getResources().getDimension(R.dimen.dp_18));
        int recyclerViewRightPadding = (int) (activity.getResources().getDimension(R.dimen.dp_17));
        int recyclerViewBottomPadding = (int) (activity.getResources().getDimension(R.dimen.dp_7));

        int xOff = 0;
        // When the popup is taller than the space from the anchor's top to the screen bottom, it
        // gets the top-style background, with padding at the bottom instead of the top. It is also
        // lifted by height minus anchorH, for example 600 - 40 = 560 px.
        if (height > (sh - upEdge)) {
            flBlockReason.setBackground(DrawableUtils.getDrawable(activity, R.drawable.icon_pop_top));
            recyclerView.setPadding(recyclerViewLeftPadding, 0, recyclerViewRightPadding, recyclerViewBottomPadding);
            xOff = (height - anchorH);
        } else {
            flBlockReason.setBackground(DrawableUtils.getDrawable(activity, R.drawable.icon_pop_bottom));
            recyclerView.setPadding(recyclerViewLeftPadding, recyclerViewBottomPadding, recyclerViewRightPadding, 0);
        }
        // The lift is passed as a negative vertical offset, with the popup aligned to the anchor's
        // right edge; in the downward case the offset stays 0.
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, 0, -xOff, Gravity.RIGHT);

        if (container != null && mask != null) {
            // Dimming is applied after showing, and the dismiss listener set above reverses it.
            container.setBackgroundColor(Color.parseColor("#cc000000"));
            mask.setVisibility(View.VISIBLE);
        } else {
            this.setWindowAlpha(activity, 0.6f);
        }
    }


}
