package com.galvarel.app.base.score.data;

import java.util.List;

/**
 * One list of a team's past matches with the same line, with how many it won, drew and lost on it.
 */
public class IndexHistoryData {
    public int win;
    public int draw;
    public int lose;
    public List<IndexHistoryItem> list;

    public int getWin() {
        return win;
    }

    public int getDraw() {
        return draw;
    }

    public int getLose() {
        return lose;
    }

    public List<IndexHistoryItem> getList() {
        return list;
    }
}
