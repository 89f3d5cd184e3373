/*
 * Adapts a list of IndexHistoryTotal records to list rows, with a header whose columns depend on
 * the type given at construction. setHistoryList stores the list returned by LogSanitizer.sanitize
 * and refreshes the view. Each row is inflated once, with its child views kept in an ItemHolder
 * tag for reuse. The row is then filled from the record at its position: win, draw and lose counts
 * in one MultTextView and their rates in the other.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvarel.app.base.common.widget.MultTextView;
import com.galvarel.app.base.score.data.IndexHistoryTotal;
import com.galvarel.app.score.R;

import java.util.List;

public class YaPanHistoryAdapter extends BaseHeaderAdapter {
    private Context context;
    private int tabIndex;
    /**
     * Chooses the header columns. Only the values 1, 2, 3 and 9 have a branch in getHeaderView.
     */
    private int type;
    private List<IndexHistoryTotal> historyList;

    public YaPanHistoryAdapter(Context context, int tabIndex, int type) {
        this.context = context;
        this.tabIndex = tabIndex;
        this.type = type;
    }

    @Override
    public View getHeaderView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The header layout is inflated only when no recycled view is given, but its items are
            // set again on every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.head_ya_pan_layout_new, parent, false);
        }
        MultTextView txtName = convertView.findViewById(R.id.mtv_text);
        // Each branch passes seven items, the first with the shared width, spacing and color. For
        // any other type, the header keeps whatever its layout or a recycled view already shows.
        if (type == 1) {
            txtName.setTexts(new MatchItem("")
                            .setWidth(BaseMatchItemBuilder.ITEM_WIDTH)
                            .setTextColor(DrawableUtils.getColor(context, R.color.skin_2c2a29_e6ffffff))
                            .setSpacing(BaseMatchItemBuilder.ITEM_SPACING),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""));
        } else if (type == 2) {
            txtName.setTexts(new MatchItem("")
                            .setWidth(BaseMatchItemBuilder.ITEM_WIDTH)
                            .setTextColor(DrawableUtils.getColor(context, R.color.skin_2c2a29_e6ffffff))
                            .setSpacing(BaseMatchItemBuilder.ITEM_SPACING),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""));

        } else if (type == 3) {
            txtName.setTexts(new MatchItem("")
                            .setWidth(BaseMatchItemBuilder.ITEM_WIDTH)
                            .setTextColor(DrawableUtils.getColor(context, R.color.skin_2c2a29_e6ffffff))
                            .setSpacing(BaseMatchItemBuilder.ITEM_SPACING),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""));
        } else if (type == 9) {
            txtName.setTexts(new MatchItem("")
                            .setWidth(BaseMatchItemBuilder.ITEM_WIDTH)
                            .setTextColor(DrawableUtils.getColor(context, R.color.skin_2c2a29_e6ffffff))
                            .setSpacing(BaseMatchItemBuilder.ITEM_SPACING),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""),
                    new MatchItem(""));
        }
        return convertView;
    }

    public void setHistoryList(List<IndexHistoryTotal> historyList) {
        // The list is replaced as a whole, and notifyDataSetChanged makes the view ask for the
        // count and rows again.
        this.historyList = LogSanitizer.sanitize(historyList);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // With no list there are zero rows, so the adapter stays empty until setHistoryList runs.
        return historyList == null ? 0 : historyList.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is passed to get unchecked, so a position outside the list throws.
        return historyList == null ? null : historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is its position, so ids change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // Child views are looked up only when a row is first inflated. Recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hostory_ya_pan_layout, parent, false);
            holder = new ItemHolder();
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.firstMultView = convertView.findViewById(R.id.mult_tv_01);
            holder.secondMultView = convertView.findViewById(R.id.mult_tv_02);
            // The rate line gets its own default text color, set once at inflation.
            holder.secondMultView.setDefTextColorResId(R.color.skin_afafaf_66ffffff);
            holder.backView = convertView.findViewById(R.id.iv_back);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // Odd and even positions alternate backgrounds. Position 3 gets skin_F6F7F9_0AFFFFFF and
        // position 4 gets skin_ffffff_05ffffff.
        int colorRes = position % 2 != 0 ? R.color.skin_F6F7F9_0AFFFFFF : R.color.skin_ffffff_05ffffff;
        convertView.setBackgroundColor(DrawableUtils.getColor(AppUtils.getContext(), colorRes));
        IndexHistoryTotal history = (IndexHistoryTotal) getItem(position);
        // A null record leaves a recycled row showing its earlier texts, although its background
        // is still reset.
        if (history != null) {
            // The name text is chosen by whether the record's same-league flag equals "1".
            holder.nameView.setText("1".equals(history.getIsSameLeague()) ? "" : "");
            // Counts and rates are both given in win, draw, lose order, so the two lines align
            // column by column.
            holder.firstMultView.setTexts(history.getWin(), history.getDraw(), history.getLose());
            holder.secondMultView.setTexts(history.getWinRate(), history.getDrawRate(), history.getLoseRate());
        }
        return convertView;
    }

    /**
     * Caches a row's child views so that getView skips findViewById on reuse.
     */
    static class ItemHolder {
        TextView nameView;
        MultTextView secondMultView, firstMultView;
        ImageView backView;
    }
}
