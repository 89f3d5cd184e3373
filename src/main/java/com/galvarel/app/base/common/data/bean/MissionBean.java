package com.galvarel.app.base.common.data.bean;

/**
 * One mission, such as a day of the sign-in streak, and its reward: type "2" is a plain count
 * (points), other types an amount of money.
 */
public class MissionBean {
    private String name;
    private String rewardTypeId;
    private String rewardAmount;
    private boolean finished;

    public String getName() {
        return name;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public boolean isFinished() {
        return finished;
    }
}
