package com.galvarel.app.base.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.ServiceResult;

/**
 * The score module's match service (/MATCH/match_service): the fetches are streams of their
 * answer; the loads request today's list, its extras and its odds.
 */
public interface IMatchProvider extends IProvider {

    ServiceResult getMatchPlayInfo(int matchId);

    ServiceResult getTipsById(long tipsId);

    /** Today's matches by state. */
    ServiceResult getTodayMatches();

    void loadMatchList();

    void loadMatchExtends();

    void loadMatchOdds();
}
