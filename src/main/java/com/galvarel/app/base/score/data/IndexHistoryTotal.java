package com.galvarel.app.base.score.data;

/**
 * How past matches with the same line ended, counted and as rates: over all competitions, or
 * within the league (isSameLeague "1").
 */
public class IndexHistoryTotal {
    public String isSameLeague;
    public String win;
    public String draw;
    public String lose;
    public String winRate;
    public String drawRate;
    public String loseRate;

    public String getIsSameLeague() {
        return isSameLeague;
    }

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLose() {
        return lose;
    }

    public String getWinRate() {
        return winRate;
    }

    public String getDrawRate() {
        return drawRate;
    }

    public String getLoseRate() {
        return loseRate;
    }
}
