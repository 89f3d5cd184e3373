package com.galvarel.app.base.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.ServiceResult;

/**
 * The live module's data service (/LIVE/live_service): each fetch is a stream of its answer.
 */
public interface ILiveProvider extends IProvider {

    /** The anchor recommended now. */
    ServiceResult fetchAnchors();

    ServiceResult fetchBanners();

    ServiceResult fetchHotMatches();

    /** The first page of all anchors. */
    ServiceResult fetchAnchorPage();

    ServiceResult emptyResult();
}
