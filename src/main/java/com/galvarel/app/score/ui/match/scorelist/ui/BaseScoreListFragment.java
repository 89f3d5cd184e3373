/*
 * Hosts the score list. A view model loads today's cards for the chosen sport, and each load then
 * starts an odds load whose result redraws the list. Sport tabs map through SPORTS to a sport type
 * that is kept here and written to settings keys. Event bus messages refresh single cards or the
 * whole list. onViewCreated starts the football pop-up tracker, three sport managers and the push
 * channel, and onDestroyView stops or releases each of them. The public getters expose the current
 * query parameters.
 */
package com.galvarel.app.score.ui.match.scorelist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvarel.app.base.baselib.api.data.NotifyItemChangedEvent;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.base.common.widget.FilterHeaderView;
import com.galvarel.app.base.score.data.HotMatchScoreBean;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.match.vm.MatchListVM;
import com.galvarel.app.score.R;
import com.galvarel.app.score.ui.match.scorelist.ui.hotmatch.HotMatchAdapter;
import com.galvarel.app.score.ui.match.scorelist.vm.ScoreListVM;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppSettings;
import unnamed.BaseballMatchManager;
import unnamed.BasketballMatchManager;
import unnamed.CacheUtil;
import unnamed.DateUtils;
import unnamed.FollowHelper;
import unnamed.FollowedEntity;
import unnamed.FootballScorePopupHelper;
import unnamed.GsonUtils;
import unnamed.MatchTracker;
import unnamed.ScoreListCache;
import unnamed.ScoreOverlayHelper;
import unnamed.ScorePushChannel;
import unnamed.ScoreItemHelper;
import unnamed.ScoreNavigator;
import unnamed.SettingEvent;
import unnamed.TennisMatchManager;
import unnamed.ToastUtils;

/**
 * The score tab: today's matches of every sport, or of the sport chosen above them, as hot-match
 * cards, with their odds loaded after them. Pulling down loads both again; a tap on a card opens
 * the match's detail screen, a tap on its star follows it. While it shows, live score pushes
 * update its cards and pop up goals and red cards.
 */
public class BaseScoreListFragment extends Fragment {

    /**
     * The sport type of each choice above the list, every sport (0) first.
     */
    private static final int[] SPORTS = {0, 1, 2, 5, 3};

    private MatchListVM matchListVM;
    private ScoreListVM scoreListVM;
    private HotMatchAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private final FollowHelper followHelper = new FollowHelper();
    /**
     * 0 means every sport. chooseSport sets it before each load reads it.
     */
    private int sportType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.score_fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both view models are scoped to the fragment, not to its view, so they outlive a view
        // rebuilt after onDestroyView.
        matchListVM = new ViewModelProvider(this).get(MatchListVM.class);
        scoreListVM = new ViewModelProvider(this).get(ScoreListVM.class);
        adapter = new HotMatchAdapter(requireContext());
        RecyclerView list = view.findViewById(R.id.score_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.score_refresh);
        refreshLayout.setOnRefreshListener(this::reloadData);
        TabLayout sports = view.findViewById(R.id.score_sports);
        // Tab position indexes SPORTS, so the string array must list at most five sports, in the
        // same order; a sixth tab would throw ArrayIndexOutOfBoundsException.
        for (String sport : getResources().getStringArray(R.array.score_sports)) {
            sports.addTab(sports.newTab().setText(sport));
        }
        sports.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Order matters: chooseSport must update sportType before reloadData reads it.
                chooseSport(SPORTS[tab.getPosition()]);
                reloadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout selects the first tab as it is added, before this listener exists, so
        // onTabSelected never fires for it; this call records "every sport" without loading.
        chooseSport(0);
        adapter.setOnItemClickListener((a, v, position) -> openDetail(position));
        // The star toggles following; any other clickable child opens the detail screen.
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.hisfrStarIv) {
                toggleFollow(position);
            } else {
                openDetail(position);
            }
        });
        matchListVM.matches.observe(getViewLifecycleOwner(), cards -> {
            refreshLayout.setRefreshing(false);
            adapter.setNewData(cards);
            cacheMatches(cards);
            scoreListVM.loadOdds(cards);
        });
        scoreListVM.oddsLoaded.observe(getViewLifecycleOwner(), cards -> adapter.notifyDataSetChanged());
        // The first load passes false, where refreshes pass true.
        matchListVM.loadTodayMatches(false, sportType);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observe(getViewLifecycleOwner(), this::onMatchChanged);
        // A new odds company needs new data; any other setting change needs only a redraw.
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(getViewLifecycleOwner(), event -> {
            if ("f_odd_company_id".equals(event.key)) {
                reloadData();
            } else {
                adapter.notifyDataSetChanged();
            }
        });
        // Football pop-ups go through MatchTracker, while baseball, basketball and tennis share
        // one overlay helper.
        MatchTracker.getInstance().setCallback(new FootballScorePopupHelper(requireActivity()));
        MatchTracker.getInstance().start();
        ScoreOverlayHelper reminderHelper = new ScoreOverlayHelper(requireActivity());
        BaseballMatchManager.getInstance().setReminderHelper(reminderHelper);
        BaseballMatchManager.getInstance().start();
        BasketballMatchManager.getInstance().setReminderHelper(reminderHelper);
        BasketballMatchManager.getInstance().start();
        TennisMatchManager.getInstance().setReminderHelper(reminderHelper);
        TennisMatchManager.getInstance().start();
        // The push channel starts last, after every callback and helper is in place.
        ScorePushChannel.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ScorePushChannel.stop();
        MatchTracker.getInstance().release();
        BaseballMatchManager.getInstance().release();
        BasketballMatchManager.getInstance().release();
        TennisMatchManager.getInstance().release();
    }

    /**
     * Lists the sport's matches from the next load on, and records the choice where the score
     * pop-ups read it: the sport type, the score tab (2 basketball, -1 tennis and baseball, else
     * 0) and the tab of those two (1 tennis, 2 baseball). Every sport counts as football.
     */
    private void chooseSport(int sportType) {
        this.sportType = sportType;
        AppSettings.getInstance().setSelectedMatchType(sportType == 0 ? 1 : sportType);
        // For example, tennis (5) stores match type 5, score tab -1 and second tab 1; every sport
        // (0) stores 1, 0 and 1.
        CacheUtil.putInt("KEY_MAIN_SCORE_TBA_SELECTED", sportType == 2 ? 2 : sportType == 5 || sportType == 3 ? -1 : 0);
        CacheUtil.putInt("KEY_MAIN_TBA_SELECTED_WB", sportType == 3 ? 2 : 1);
    }

    /**
     * The listed matches are where the pushes of each sport find the match they change.
     */
    private void cacheMatches(List<HotMatchScoreBean> cards) {
        // Matches are grouped by sport and then by matchId. Soft references let the garbage
        // collector reclaim matches under memory pressure.
        Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> bySport = new HashMap<>();
        for (HotMatchScoreBean card : cards) {
            MatchScheduleListItemBean match = card.getMatch();
            bySport.computeIfAbsent(match.sportType, s -> new HashMap<>()).put(match.matchId, new SoftReference<>(match));
        }
        // Only these four sport types are handed to a cache. A type with no cards gets the null
        // that get returns.
        for (int sportType : new int[]{1, 2, 3, 5}) {
            ScoreListCache.forSportType(sportType).setMatchCache(bySport.get(sportType));
        }
    }

    private void onMatchChanged(NotifyItemChangedEvent event) {
        List<HotMatchScoreBean> cards = adapter.getData();
        for (int i = 0; i < cards.size(); i++) {
            // Compares by identity, so only an event carrying the same object cached in
            // cacheMatches finds its card. If the same object appears more than once, every such
            // card is redrawn.
            if (cards.get(i).getMatch() == event.getMatch()) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /** The chosen sport, 0 for every sport. */
    public int getSportType() {
        return sportType;
    }

    public String getCurrentDate() {
        return DateUtils.getTodayDate();
    }

    public int getSortType() {
        // match_sort on gives 1; off gives 2.
        return Constants.ScoreSetConstant.Companion.getMatch_sort() ? 1 : 2;
    }

    /** Matches of every state: 0. */
    public int getStatus() {
        return 0;
    }

    /** No league chosen: -1. */
    public int getLeagueId() {
        return -1;
    }

    public void showToast(String text) {
        ToastUtils.show(text);
    }

    /** The score tab has no date header. */
    public FilterHeaderView getFilterHeaderView() {
        return null;
    }

    /**
     * Loads today's matches and their odds again.
     */
    public void reloadData() {
        // Odds reload too, because the matches observer calls loadOdds on each new list.
        matchListVM.loadTodayMatches(true, sportType);
    }

    /**
     * Follows the card's match, or stops following it; the star shows it once the server took it.
     */
    private void toggleFollow(int position) {
        MatchScheduleListItemBean match = adapter.getData().get(position).getMatch();
        // Tied to the view lifecycle owner, so the callback is scoped to the current view.
        DataCallback<String> done = new DataCallback<String>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(String matchId) {
                // focus flips only after the server succeeds; 1 means followed. The position
                // captured at tap time decides which row is redrawn.
                match.focus = match.focus == 1 ? 0 : 1;
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        };
        if (match.focus == 1) {
            followHelper.unfollow(match.matchId, match.sportType, done);
        } else {
            FollowedEntity entity = new FollowedEntity();
            entity.setMatchId(String.valueOf(match.matchId));
            entity.setSportType(String.valueOf(match.sportType));
            // The whole match is stored as JSON along with the follow.
            entity.setMatchJson(GsonUtils.toJson(match));
            followHelper.follow(entity, done);
        }
    }

    private void openDetail(int position) {
        MatchScheduleListItemBean match = adapter.getData().get(position).getMatch();
        // The clicked match is saved before navigating.
        ScoreItemHelper.saveClickedMatch(match);
        ScoreNavigator.openMatchDetail(requireContext(), match.matchId, match.sportType);
    }
}
