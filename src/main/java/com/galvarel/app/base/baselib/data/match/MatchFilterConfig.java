package com.galvarel.app.base.baselib.data.match;

import java.util.ArrayList;
import java.util.List;

/**
 * A list filter: all matches, or those of the chosen leagues (or matches, by saveType 3 to 5),
 * the day it was made for, and the quick filter it came from (0 all, 9 hot).
 */
public class MatchFilterConfig {
    public String id = "";
    public String type = "";
    public boolean isAll = true;
    public int saveType;
    private String date = "";
    private int filterId;
    private String name = "";
    private List<String> leagueIdList = new ArrayList<>();

    public MatchFilterConfig() {
    }

    public MatchFilterConfig(boolean isAll, String id, String date, int filterId, String name, List<String> leagueIdList) {
        this.isAll = isAll;
        this.id = id;
        this.date = date;
        this.filterId = filterId;
        this.name = name;
        this.leagueIdList = leagueIdList;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public String getDate() {
        return date;
    }

    public int getFilterId() {
        return filterId;
    }

    public String getName() {
        return name;
    }

    public List<String> getLeagueIdList() {
        return leagueIdList;
    }
}
