package com.galvarel.app.base.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.kt3;

/**
 * The live module's data service (/LIVE/live_service): each fetch is a stream of its answer.
 */
public interface ILiveProvider extends IProvider {

    /** The anchor recommended now. */
    kt3 fetchAnchors();

    kt3 fetchBanners();

    kt3 fetchHotMatches();

    /** The first page of all anchors. */
    kt3 fetchAnchorPage();

    kt3 emptyResult();
}
