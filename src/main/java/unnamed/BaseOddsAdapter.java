package unnamed;

import com.galvarel.app.base.score.data.MatchIndex;

import java.util.List;

/**
 * An odds table: the bookmakers' odds of one type under a header row.
 */
public abstract class BaseOddsAdapter extends BaseHeaderAdapter {

    public abstract void clearItems();

    public abstract List<MatchIndex> getItems();

    /**
     * Shows the given odds; with notify, the values that changed since the shown ones flash.
     */
    public abstract void setItems(List<MatchIndex> matchIndexList, boolean notify, boolean hideRadio);
}
