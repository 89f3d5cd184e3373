package com.galvarel.app.base.baselib.data.response;

/**
 * Today's matches by state: playing, not started, finished, and of unknown state.
 */
public class MatchScheduleTodayResponse {
    public MathScheduleTodayResponseItem going;
    public MathScheduleTodayResponseItem uncoming;
    public MathScheduleTodayResponseItem finished;
    public MathScheduleTodayResponseItem unknown;
}
