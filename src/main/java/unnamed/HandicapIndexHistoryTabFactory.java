/*
 * Supplies the handicap tab of the index-history screen: its tab name and title, a header view,
 * the row adapter, and three summary strings. The title and summary strings are fixed Chinese
 * labels, and the header's centre text is set in code after the layout is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.score.data.IndexHistoryData;
import com.galvarel.app.base.score.data.IndexHistoryItem;
import com.galvarel.app.score.R;
import com.galvarel.app.score.ui.detail.adapter.IndexHistoryRQAdapter;

public class HandicapIndexHistoryTabFactory implements IndexHistoryTabFactory {
    @Override
    public String getName() {
        return "让球";
    }

    @Override
    public String getTitle() {
        return "历史相同让球";
    }

    @Override
    public View createTitleView(Context context, ViewGroup viewGroup, int index) {
        // Inflates with attachToRoot false so the caller decides where the header goes; index is
        // not used for the header.
        View view = LayoutInflater.from(context).inflate(R.layout.title_index_history_rangqiu_layout, viewGroup, false);
        TextView center = view.findViewById(R.id.tv_center);
        center.setText("主队 比分 客队");
        return view;
    }

    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> createAdapter(int index) {
        // Each call returns a new adapter; the index passed in goes to the adapter's constructor.
        return new IndexHistoryRQAdapter(index);
    }

    @Override
    public String[] formatScores(IndexHistoryData item) {
        String[] strings = new String[3];
        if (item != null) {
            strings[0] = item.getWin() + "赢";
            strings[1] = item.getDraw() + "走";
            strings[2] = item.getLose() + "输";
        }
        return strings;
    }
}
