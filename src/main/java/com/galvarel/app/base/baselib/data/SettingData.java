package com.galvarel.app.base.baselib.data;

/**
 * One push setting of a sport: which push (goal, red card, start ...) and whether it is on (1).
 */
public class SettingData {
    public String pushType;
    public int isOpen;
}
