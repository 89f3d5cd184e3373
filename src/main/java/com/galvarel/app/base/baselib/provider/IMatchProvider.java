package com.galvarel.app.base.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.kt3;

/**
 * The score module's match service (/MATCH/match_service): the fetches are streams of their
 * answer; the loads request today's list, its extras and its odds.
 */
public interface IMatchProvider extends IProvider {

    kt3 getMatchPlayInfo(int matchId);

    kt3 getTipsById(long tipsId);

    /** Today's matches by state. */
    kt3 getTodayMatches();

    void loadMatchList();

    void loadMatchExtends();

    void loadMatchOdds();
}
