package com.galvarel.app.base.score.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import unnamed.BaseApi;
import unnamed.BaseCallback;
import unnamed.FollowManager;
import unnamed.FollowedEntity;
import unnamed.HttpRequestBuilder;
import unnamed.ParamUtil;
import unnamed.RxUtils;

/**
 * The server's list of followed matches, brought to this device's store.
 */
public class FollowedHttpApi extends BaseApi {

    /**
     * Fetches the followed matches of a sport (of the signed-in user, else of this device) and
     * syncs the store with them: rows the server no longer has go, rows it has and this device
     * lacks are added, and the sport's cache becomes the server's list. A failure leaves the store
     * as it was.
     */
    public void matchAttention(final int sportType, int isFormated, int sortType) {
        final String userId = loadUserId();
        final String deviceId = getDeviceId();
        getApi(HttpRequestBuilder.forUrl("/qiutx-score/v1/match/attention/list"))
                .addParam("sportType", sportType).addParam("isFormated", isFormated).addParam("sortType", sortType)
                .addParamIf("userId", userId, userId != null).getBeanList(FollowedEntity.class)
                .subscribe(list -> {
                    List<String> ids = new ArrayList<>();
                    List<Integer> matchIds = new ArrayList<>();
                    for (FollowedEntity entity : list) {
                        ids.add(entity.getMatchId());
                        matchIds.add(ParamUtil.parseInt(entity.getMatchId()));
                    }
                    FollowManager.syncFollowedMatches(userId, deviceId, sportType, ids);
                    Map<Integer, FollowedEntity> stored = userId != null ? FollowManager.getUserFollowMap(matchIds, userId)
                            : FollowManager.getDeviceFollowMap(matchIds, deviceId);
                    List<FollowedEntity> missing = new ArrayList<>();
                    for (FollowedEntity entity : list) {
                        if (!stored.containsKey(ParamUtil.parseInt(entity.getMatchId()))) {
                            entity.setUserId(userId);
                            entity.setDeviceId(userId != null ? null : deviceId);
                            missing.add(entity);
                        }
                    }
                    FollowManager.saveFollowsInTx(missing);
                }, error -> {
                });
    }

    public static void onFollowedSubscribe(BaseCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }
}
