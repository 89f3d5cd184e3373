package com.galvarel.app.user.data;

import com.galvarel.app.base.common.data.bean.MissionBean;

import java.util.List;

/**
 * Today's sign-in: the streak of days in a row, and the missions of the seven streak days.
 */
public class SignInResult {
    private String continuousDays;
    private List<MissionBean> missions;

    public String getContinuousDays() {
        return continuousDays;
    }

    public List<MissionBean> getMissions() {
        return missions;
    }
}
