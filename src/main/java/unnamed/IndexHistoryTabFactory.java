package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.score.data.IndexHistoryData;
import com.galvarel.app.base.score.data.IndexHistoryItem;

/**
 * A tab of past matches with the same line, for one odds type: its name and title, and for each
 * of its lists (index) a title row, the rows' adapter and the summary of how they ended.
 */
public interface IndexHistoryTabFactory {

    String getName();

    String getTitle();

    View createTitleView(Context context, ViewGroup viewGroup, int index);

    BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> createAdapter(int index);

    String[] formatScores(IndexHistoryData item);
}
