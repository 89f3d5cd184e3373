package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

import io.reactivex.disposables.Disposable;

/**
 * Following a match: the server keeps the follow list (FollowedHttpApi.matchAttention brings it
 * back at start), FollowManager keeps it on this device, by the signed-in user or else by device.
 */
public class FollowHelper extends BaseApi {

    /**
     * Follows the entity's match; once the server took it, it is stored and the callback gets the
     * match id.
     */
    public void follow(final FollowedEntity entity, final DataCallback<String> callback) {
        final String userId = loadUserId();
        final String deviceId = getDeviceId();
        getApi(HttpRequestBuilder.forMediaUrl("/qiutx-score/v1/match/attention/add"))
                .addParam("matchId", entity.getMatchId()).addParam("sportType", entity.getSportType())
                .addParam("leagueId", entity.getLeagueId()).addParam("matchJson", entity.getMatchJson())
                .addParamIf("userId", userId, userId != null).getSerialBean(String.class)
                .doOnNext(answer -> {
                    entity.setFollowedTime(System.currentTimeMillis());
                    if (userId != null) {
                        entity.setUserId(userId);
                        FollowManager.saveUserFollow(entity, userId);
                    } else {
                        entity.setDeviceId(deviceId);
                        FollowManager.saveDeviceFollow(entity, deviceId);
                    }
                })
                .doOnSubscribe(new FollowConsumer(callback))
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(answer -> callback.onSuccess(entity.getMatchId()),
                        (ErrorInfoConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Unfollows a match on the server, then removes it from this device's store.
     */
    public void unfollow(final int matchId, final int sportType, final DataCallback<String> callback) {
        final String userId = loadUserId();
        final String deviceId = getDeviceId();
        getApi(HttpRequestBuilder.forMediaUrl("/qiutx-score/v1/match/attention/cancel"))
                .addParam("matchId", matchId).addParam("sportType", sportType)
                .addParamIf("userId", userId, userId != null).getSerialBean(String.class)
                .doOnNext(answer -> {
                    if (userId != null) {
                        FollowManager.removeUserFollow(matchId, userId, sportType);
                    } else {
                        FollowManager.removeDeviceFollow(matchId, deviceId, sportType);
                    }
                })
                .doOnSubscribe(new CallbackDispatchConsumer(callback))
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(answer -> callback.onSuccess(String.valueOf(matchId)),
                        (ErrorInfoConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public static void onFollowSubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }
}
