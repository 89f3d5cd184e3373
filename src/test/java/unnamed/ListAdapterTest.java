/*
 * Checks two list adapters in a real RecyclerView: Rows, on BaseQuickAdapter, binds each item and
 * routes clicks on a child view to an ItemClickListener, and Pages, on the 3.x adapter, has a
 * load-more module. show puts the list in a new activity and lays it out at 480 by 800. layout
 * repeats measure and layout and idles the main looper before each check.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {

    /** Rows of the radio layout, bound and clicked through an ItemClickListener. */
    static class Rows extends BaseQuickAdapter<String, BaseViewHolder> {
        final ItemClickListener<String> listener;

        Rows(List<String> data, ItemClickListener<String> listener) {
            super(R.layout.material_radio_group_layout, data);
            this.listener = listener;
            // Child clicks go straight to the listener's onItemClick with the clicked view and
            // position.
            setOnItemChildClickListener(listener::onItemClick);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ((TextView) helper.getView(R.id.tv)).setText(item);
            // Registers iv for the child click listener, so tapping it reaches onItemClick.
            helper.addOnClickListener(R.id.iv);
            // Each bind reports its adapter position, which the test collects as position plus
            // item, such as 1B.
            listener.onBind(item, helper.getAdapterPosition());
        }
    }

    /** A 3.x adapter that takes a load-more module. */
    static class Pages extends com.chad.library.adapternew.base.BaseQuickAdapter<String, BaseViewHolder>
            implements AdapterLoadMoreFactory {
        Pages(List<String> data) {
            super(R.layout.material_radio_group_layout, data);
        }

        @Override
        public LoadMoreModule createLoadMoreModule(com.chad.library.adapternew.base.BaseQuickAdapter<?, ?> adapter) {
            // Builds a module tied to this adapter.
            return new LoadMoreModule(adapter);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ((TextView) helper.getView(R.id.tv)).setText(item);
        }
    }

    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(LayoutManagers.createVerticalLinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Idling runs work posted during layout before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(RecyclerView list, int row) {
        // Row index works as adapter position only while the list is unscrolled and every row
        // fits, as in these tests.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void rowsShowTheirItemsAndChildClicksReachTheListener() {
        final List<String> bound = new ArrayList<>();
        final int[] clicked = {-1, 0};
        Rows adapter = new Rows(new ArrayList<>(Arrays.asList("A", "B", "C")), new ItemClickListener<String>() {
            @Override
            public void onBind(String item, int position) {
                bound.add(position + item);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clicked[0] = position;
                clicked[1] = view.getId();
            }
        });
        RecyclerView list = show(adapter);
        assertEquals(Arrays.asList("0A", "1B", "2C"), bound);
        assertEquals(3, list.getChildCount());
        assertEquals("B", text(list, 1));

        list.getChildAt(2).findViewById(R.id.iv).performClick();
        assertEquals(2, clicked[0]);
        assertEquals(R.id.iv, clicked[1]);

        // Removing A and adding D leaves B, C, D, so row 2 now holds D and still reports position
        // 2.
        adapter.remove(0);
        adapter.addData("D");
        layout(list);
        assertEquals(3, list.getChildCount());
        assertEquals("B", text(list, 0));
        list.getChildAt(2).findViewById(R.id.iv).performClick();
        assertEquals(2, clicked[0]);
        assertEquals("D", ((TextView) adapter.getViewByPosition(list, 2, R.id.tv)).getText().toString());
    }

    @Test
    public void lastRowBoundAsksForTheNextPageOnceUntilComplete() {
        final Pages adapter = new Pages(new ArrayList<>(Arrays.asList("1", "2")));
        final int[] asked = {0};
        LoadMoreHost host = adapter.getLoadMoreModule();
        // The first request adds page1 and completes; the second adds page2 and never completes,
        // so the module stays loading and later passes ask no more.
        host.setOnLoadMoreListener(() -> {
            asked[0]++;
            adapter.addData("page" + asked[0]);
            if (asked[0] == 1) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
        RecyclerView list = show(adapter);
        // Repeated passes give the module more chances to ask; only two requests may result.
        for (int i = 0; i < 5; i++) {
            layout(list);
        }
        assertEquals(2, asked[0]);
        // Four rows: 1, 2, page1 and page2.
        assertEquals(4, list.getChildCount());
        assertEquals("page2", text(list, 3));
    }
}
