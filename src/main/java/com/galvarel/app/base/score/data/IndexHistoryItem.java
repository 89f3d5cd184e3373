package com.galvarel.app.base.score.data;

/**
 * A past match with the same line: its teams and score, the line and how it ended on it
 * ("赢", "走", "输").
 */
public class IndexHistoryItem {
    public String leagueName;
    public String matchDate;
    public String hostTeamName;
    public String guestTeamName;
    public String score;
    public String ovalue;
    public String result;
}
