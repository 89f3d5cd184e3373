package com.galvarel.app.score.ui.match.scorelist.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.score.data.HotMatchScoreBean;
import com.galvarel.app.base.score.utils.Constants;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import unnamed.Consumer;
import unnamed.DateUtils;
import unnamed.ErrorInfoConsumer;
import unnamed.MainSchedulerProvider;
import unnamed.MatchDataMerger;
import unnamed.SubscribeScoreListConsumer;

/**
 * The odds of the score tab's cards: each load merges the latest odds into the cards and hands
 * them back to be drawn again, so moved odds show their change.
 */
public class ScoreListVM extends ViewModel {

    /** The odds request running; a new one ends it. */
    private static Disposable oddsRequest;

    public final MutableLiveData<List<HotMatchScoreBean>> oddsLoaded = new MutableLiveData<>();
    private final MatchHttpApi api = new MatchHttpApi();

    public void loadOdds(List<HotMatchScoreBean> cards) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", DateUtils.getTodayDate());
        params.put("bookId", String.valueOf(Constants.ScoreSetConstant.Companion.getFootball_odds_company_id()));
        Consumer<Disposable> hook = new SubscribeScoreListConsumer();
        api.getMatchOdds(params).doOnSubscribe(hook)
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(odds -> {
                    MatchDataMerger.applyOddsToHotList(cards, odds);
                    oddsLoaded.setValue(cards);
                }, (ErrorInfoConsumer) error -> Logan.w1("ScoreListVM", error.getErrorMsg()));
    }

    public static void attachDisposable(Disposable disposable) {
        if (oddsRequest != null) {
            oddsRequest.dispose();
        }
        oddsRequest = disposable;
    }

    @Override
    protected void onCleared() {
        attachDisposable(null);
    }
}
