package com.galvarel.app.match.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.baselib.data.response.MatchScheduleTodayResponse;
import com.galvarel.app.base.baselib.data.response.MathScheduleTodayResponseItem;
import com.galvarel.app.base.score.data.HotMatchScoreBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.BaseApi;
import unnamed.Consumer;
import unnamed.ErrorInfoConsumer;
import unnamed.FollowManager;
import unnamed.MainSchedulerProvider;
import unnamed.MatchListConsumer;
import unnamed.MatchScheduleHelper;
import unnamed.ToastUtils;

/**
 * Today's matches of every sport or of one, as the score tab's cards: playing matches first, then
 * those to come, finished ones, and those of unknown state.
 */
public class MatchListVM extends ViewModel {

    public final MutableLiveData<List<HotMatchScoreBean>> matches = new MutableLiveData<>();
    private final CompositeDisposable requests = new CompositeDisposable();
    private final MatchHttpApi api = new MatchHttpApi();

    /**
     * Loads the list of the sport type, every sport's for 0; a refresh ends a load still running.
     */
    public void loadTodayMatches(boolean refresh, int sportType) {
        Map<String, Object> params = MatchScheduleHelper.buildRequestParams(MatchScheduleHelper.getTodayFilterConfig());
        if (sportType == 0) {
            params.remove("sportType");
        } else {
            params.put("sportType", sportType);
        }
        Consumer<Disposable> hook = new MatchListConsumer(this, refresh);
        api.getTodayMatches(params).doOnSubscribe(hook)
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(response -> matches.setValue(toCards(response)), (ErrorInfoConsumer) error -> ToastUtils.show(error.getErrorMsg()));
    }

    public static void handleSubscribe(MatchListVM viewModel, boolean refresh, Disposable disposable) {
        if (refresh) {
            viewModel.requests.clear();
        }
        viewModel.requests.add(disposable);
    }

    /**
     * One card for each football, basketball, tennis and baseball match; a football match with a live
     * animation gets the animation card (type 11). Matches followed on this device show so, and
     * basketball, tennis and baseball matches show the scores pushed for them since.
     */
    static List<HotMatchScoreBean> toCards(MatchScheduleTodayResponse response) {
        List<HotMatchScoreBean> cards = new ArrayList<>();
        for (MathScheduleTodayResponseItem section : new MathScheduleTodayResponseItem[]{response.going, response.uncoming, response.finished, response.unknown}) {
            if (section == null || section.matches == null) {
                continue;
            }
            for (MatchScheduleListItemBean match : section.matches) {
                if (FollowManager.isFollowedInCache(BaseApi.loadUserId(), BaseApi.getDeviceId(), String.valueOf(match.matchId), match.sportType)) {
                    match.focus = 1;
                }
                if (match.sportType == 1) {
                    cards.add(new HotMatchScoreBean(match, TextUtils.isEmpty(match.animUrl) ? 1 : 11));
                } else if (match.sportType == 2) {
                    MatchScheduleHelper.applyBasketballScoreCache(match);
                    cards.add(new HotMatchScoreBean(match, 2));
                } else if (match.sportType == 5) {
                    MatchScheduleHelper.applyTennisScoreCache(match);
                    cards.add(new HotMatchScoreBean(match, 5));
                } else if (match.sportType == 3) {
                    MatchScheduleHelper.applyBaseballScoreCache(match);
                    // Baseball's innings show as the tennis card's sets.
                    cards.add(new HotMatchScoreBean(match, 5));
                }
            }
        }
        return cards;
    }

    @Override
    protected void onCleared() {
        requests.clear();
    }
}
