/*
 * Abstract base for builders that turn a MatchIndex into lists of MatchItem rows for the body, the
 * header and an empty placeholder. Subclasses share two helpers: one wraps items into a list, and
 * one picks a text color by comparing two numeric strings.
 */
package unnamed;

import android.content.Context;

import com.galvarel.app.base.score.data.MatchIndex;
import com.galvarel.app.score.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseMatchItemBuilder {
    public static int ITEM_WIDTH = (int) AppUtils.getDimension(R.dimen.dp_90);
    public static int ITEM_SPACING = (int) AppUtils.getDimension(R.dimen.dp_11);

    public static int DEFAULT_TEXT_COLOR =  0xFF333333;

    protected Context context;

    public abstract List<MatchItem> getEmptyItems();

    /**
     * Null or no items give a fresh mutable list; otherwise Arrays.asList returns a fixed-size
     * view, so callers cannot add to it.
     */
    protected List<MatchItem> wrapItems(MatchItem... items) {
        if (items == null || items.length == 0) {
            return new ArrayList<>();
        }
        return Arrays.asList(items);
    }

    public abstract List<MatchItem> buildItems(MatchIndex index);

    public abstract List<MatchItem> buildHeaderItems(MatchIndex index);

    /**
     * Blank or "-" values become "", which Float.valueOf rejects, so they fall through to
     * defaultColor. For example, header "1.5" and team "2.0" give color_ff6060, and equal values
     * also give the default.
     */
    protected int compareColor(String header, String team) {
        try {
            if ("".equals(header) || "-".equals(header)) {
                header = "";
            }
            if ("".equals(team) || "-".equals(team)) {
                team = "";
            }
            float headerNum = Float.valueOf(header);
            float teamNum = Float.valueOf(team);
            if (teamNum > headerNum) {
                return context.getResources().getColor(R.color.color_ff6060);
            } else if (teamNum < headerNum) {
                return context.getResources().getColor(R.color.color_fff16a854);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultColor();
    }

    protected int defaultColor() {
        return DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }
}
