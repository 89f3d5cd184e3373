package unnamed;

import com.galvarel.app.base.score.data.MatchIndex;
import com.galvarel.app.score.R;

import java.util.List;

/**
 * The cells of an odds-change table of one odds type: a header, then one row a change, each
 * coloured against the change before it, the last column its time (relative to the kick-off when
 * useFormattedTime).
 */
public abstract class ColumnAdapterBase extends BaseMatchItemBuilder {
    /**
     * Widths of the company and time columns.
     */
    public static final int HEADER_STYLE = ITEM_WIDTH;
    public static final int TIME_STYLE = ScreenUtils.dpToPx(80);
    public static final int NEUTRAL_COLOR = DEFAULT_TEXT_COLOR;

    protected String oddsType;
    protected boolean useFormattedTime;
    protected long matchTime;

    public abstract List<MatchItem> getHeaderItems();

    /**
     * A change's cells, coloured against the change before it (lastIndex).
     */
    public abstract List<MatchItem> buildRowItems(MatchIndex matchIndex, MatchIndex lastIndex);

    @Override
    public List<MatchItem> buildHeaderItems(MatchIndex index) {
        return getHeaderItems();
    }

    /**
     * The cells of the first odds, which have nothing before them to move from.
     */
    @Override
    public List<MatchItem> buildItems(MatchIndex index) {
        return buildRowItems(index, index);
    }

    @Override
    public List<MatchItem> getEmptyItems() {
        return wrapItems(new MatchItem("-"), new MatchItem("-"), new MatchItem("-"), new MatchItem("-").setWidth(TIME_STYLE));
    }

    /**
     * The header of a type without one of its own: host, line, guest.
     */
    protected List<MatchItem> getDefaultItems() {
        return wrapItems(new MatchItem("公司").setWidth(HEADER_STYLE), new MatchItem("主"), new MatchItem("盘"), new MatchItem("客"), new MatchItem("时间").setWidth(TIME_STYLE));
    }

    /**
     * Odds given in play ("1") are red.
     */
    protected int getOddTypeColor(String oddType) {
        return "1".equals(oddType) ? context.getResources().getColor(R.color.color_ff6060) : defaultColor();
    }

    /**
     * A change's clock time ("MM-dd HH:mm"); a book's first odds read "初盘". Unlike the relative
     * view, this one leaves the kick-off (matchTime) aside.
     */
    protected String formatOddTime(String oddTime, long matchTime, boolean isFirst) {
        return isFirst ? "初盘" : formatTime(oddTime);
    }

    protected String formatTime(String oddTime) {
        return DateUtils.formatDate(ParamUtil.parseLong(oddTime), "MM-dd HH:mm");
    }
}
