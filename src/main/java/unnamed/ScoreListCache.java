/*
 * Keeps the last schedule response for one sport, split into going, upcoming, finished and unknown
 * groups. It turns those groups into flat display lists of MatchTimeBean date headers and
 * MatchScheduleScoreBean rows. Subclasses supply getSportType, and forSportType maps a sport type
 * to one of four singletons. Static per-sport maps hold soft references to the match beans behind
 * the latest built rows, keyed by match id, so setMatchFocus can change a bean in place. Until
 * updateData stores a response, every group is null and the builders return empty lists.
 */
package unnamed;

import com.galvarel.app.base.baselib.api.data.NotifyItemChangedEvent;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.baselib.data.response.MatchScheduleTodayResponse;
import com.galvarel.app.base.baselib.data.response.MathScheduleTodayResponseItem;
import com.galvarel.app.base.score.data.MatchScheduleScoreBean;
import com.galvarel.app.base.score.data.MatchTimeBean;
import com.galvarel.app.score.ui.match.scorelist.vm.RefreshType;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 记录缓存
 * 这边采用软引用的形式记录内存数据
 */
public abstract class ScoreListCache {

    /**
     * Groups from the last response; updateData replaces or clears all four, and updateGoingData
     * touches goingItem alone.
     */
    protected MathScheduleTodayResponseItem goingItem;
    protected MathScheduleTodayResponseItem upcomingItem;
    protected MathScheduleTodayResponseItem finishedItem;
    protected MathScheduleTodayResponseItem unknownItem;

    /**
     * Wall-clock millis of the last updateData or updateGoingData call, set even when that call
     * keeps the old data.
     */
    protected long lastUpdateTime;

    protected boolean focusOnly = false;

    protected long lastCheckTime = 0;

    public long refreshInterval = 0;

    /**
     * The match whose detail screen is open; its pop-ups show there.
     */
    public volatile long matchId;

    static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    static SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");

    /**
     * Time of the last posted item-changed event, 0 until the first one; notifyItemChanged uses it
     * to drop calls within 400 ms.
     */
    protected long lastNotifyTime = 0;

    /**
     * Outer key is the sport type, inner key the match id as an int. Values are SoftReferences, so
     * a bean can be collected under memory pressure and every reader must null-check get().
     */
    public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> matchCaches = new HashMap<>();
    public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> focusCaches = new HashMap<>();

    static {
        // Only sport types 1, 2, 5 and 3 get inner maps, the same four that forSportType handles;
        // getMatchCache for any other type returns null, and setMatchCache would then throw a
        // NullPointerException.
        matchCaches.put(1, new HashMap<>());
        matchCaches.put(2, new HashMap<>());
        matchCaches.put(5, new HashMap<>());
        matchCaches.put(3, new HashMap<>());

        focusCaches.put(1, new HashMap<>());
        focusCaches.put(2, new HashMap<>());
        focusCaches.put(5, new HashMap<>());
        focusCaches.put(3, new HashMap<>());
    }

    /**
     * 分段构建赛事列表
     */
    public static List<MultiItemEntity> buildWithDateHeaders(MathScheduleTodayResponseItem targetItem) {
        return buildMatchList(targetItem, true);
    }

    /**
     * 构建赛事列表
     */
    public static List<MultiItemEntity> buildMatchList(MathScheduleTodayResponseItem targetItem, boolean showHeader){
        List<MultiItemEntity> list = new ArrayList<>();
        if (targetItem == null) {
            return list;
        }
        // StatsReporter.getListeners is called with the item's match ids before the empty check
        // below; the returned map is keyed by match id.
        HashMap<Integer, MatchExtras> listeners = StatsReporter.getListeners(targetItem.getMatchIds());
        // A null match list or a count of 0 both give an empty list, even when the matches list
        // itself is non-null.
        if (targetItem.getMatches() == null || targetItem.getCount() == 0) {
            return list;
        }

        // Key of the day that the last header was made for; null means no header has been decided
        // yet, which isNewDate treats as a comparison against today.
        String day = null;

        for (MatchScheduleListItemBean match : targetItem.getMatches()) {
            String currentDay = dayFormat.format(match.matchTime);

            if (isNewDate(match, day, currentDay)) {
                MatchTimeBean matchTimeBean = createDateHeader(match, currentDay);
                if (showHeader) {
                    list.add(matchTimeBean);
                }
                // The day advances even when the header is not added, so grouping stays in step
                // when showHeader is false.
                day = currentDay;
            }

            // Matches without an entry are left unchanged; those with one get its data merged by
            // MatchDataMerger.applyAnchorData before the row is built.
            final MatchExtras listener = listeners.get(match.matchId);
            if (listener != null) {
                MatchDataMerger.applyAnchorData(listener, match);
            }
            // Every row here gets the constant arguments 1 and 3, whatever the match status.
            MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(match, 1, 3);
            list.add(scoreBean);
        }
        return list;


    }

    public static MatchScheduleScoreBean toScoreBean(MatchScheduleListItemBean match){
        // Status codes 40 to 43 win over status and also overwrite match.status with 4 on the
        // caller's bean. Otherwise status 1 gives (2,1), 2 gives (1,2), 3 gives (1,3), and 4 or
        // any other value gives (2,4). For example, statusCode 41 with status 2 leaves status 4
        // and a (2,4) row.
        if (match.statusCode == 40 || match.statusCode == 41 || match.statusCode == 42 || match.statusCode == 43) {
            match.status = 4;
            return new MatchScheduleScoreBean(match, 2, 4);
        } else if (match.status == 1 ) {
            return new MatchScheduleScoreBean(match, 2, 1);
        } else if (match.status == 2) {
            return new MatchScheduleScoreBean(match, 1, 2);
        } else if (match.status == 3) {
            return new MatchScheduleScoreBean(match, 1, 3);
        } else if (match.status == 4) {
            return new MatchScheduleScoreBean(match, 2, 4);
        } else {
            return new MatchScheduleScoreBean(match, 2, 4);
        }
    }

    /***
     * @param targetItem 列表数据
     * @return 无头部的列表数据
     */
    public static List<MultiItemEntity> buildScoreListWithoutHeaders(MathScheduleTodayResponseItem targetItem) {
        return buildScoreList(targetItem, false);
    }

    public static List<MultiItemEntity> buildScoreList(MathScheduleTodayResponseItem targetItem, boolean showHeader) {
        List<MultiItemEntity> list = new ArrayList<>();
        if (targetItem == null) {
            return list;
        }
        if (targetItem.getMatches() == null || targetItem.getCount() == 0) {
            return list;
        }
        String day = null;
        for (MatchScheduleListItemBean match : targetItem.getMatches()) {
            String currentDay = dayFormat.format(match.matchTime);
            if (isNewDate(match, day, currentDay)) {
                MatchTimeBean matchTimeBean = createDateHeader(match, currentDay);
                if (showHeader) {
                    list.add(matchTimeBean);
                }
                day = currentDay;
            }
            MatchScheduleScoreBean scoreBean;
            // Status 2 or 3 gives first argument 1, any other status gives 2; the second argument
            // is always 1.
            if (match.status == 3 || match.status == 2) {
                scoreBean = new MatchScheduleScoreBean(match, 1, 1);
            } else {
                scoreBean = new MatchScheduleScoreBean(match, 2, 1);
            }
            list.add(scoreBean);
        }
        return list;
    }

    /***
     * @param targetItem 列表数据
     * @return 无头部的列表数据
     */
    public static List<MultiItemEntity> buildFinishedListWithoutHeaders(MathScheduleTodayResponseItem targetItem) {
        return buildFinishedList(targetItem, false);
    }


    public static List<MultiItemEntity> buildFinishedList(MathScheduleTodayResponseItem targetItem, boolean showHeader) {
        List<MultiItemEntity> list = new ArrayList<>();
        if (targetItem == null) {
            return list;
        }
        if (targetItem.getMatches() == null || targetItem.getCount() == 0) {
            return list;
        }
        String day = null;
        for (MatchScheduleListItemBean match : targetItem.getMatches()) {
            String currentDay = dayFormat.format(match.matchTime);
            if (isNewDate(match, day, currentDay)) {
                MatchTimeBean matchTimeBean = createDateHeader(match, currentDay);
                if (showHeader) {
                    list.add(matchTimeBean);
                }
                day = currentDay;
            }
            // Every finished-style row gets the arguments 1 and 4.
            MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(match, 1, 4);
            list.add(scoreBean);
        }
        return list;
    }

    public abstract int getSportType();

    public void setLastCheckTime(long lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public void setFocusOnly(boolean focusOnly) {
        this.focusOnly = focusOnly;
    }

    public synchronized void updateData(MatchScheduleTodayResponse response, RefreshType refreshType) {
        // Stamped before the null check, so a cache refresh that keeps the old groups still
        // updates lastUpdateTime.
        this.lastUpdateTime = System.currentTimeMillis();
        if (response != null) {
            goingItem = response.going;
            upcomingItem = response.uncoming;
            finishedItem = response.finished;
            unknownItem = response.unknown;
        } else {
            // A null response from a CACHE refresh keeps the previous groups; with any other
            // refresh type, all four groups are cleared.
            if (RefreshType.CACHE == refreshType) {
                return;
            }
            goingItem = null;
            upcomingItem = null;
            finishedItem = null;
            unknownItem = null;

        }
    }

    public void setMatchFocus(long matchId, int focus){
        try{
            // The long id is cast to int because the maps are keyed by Integer. Both maps of this
            // instance's sport are updated, and cleared references are skipped.
            SoftReference<MatchScheduleListItemBean> item = getCurrentMatchCache().get((int) matchId);
            if(null != item){
                MatchScheduleListItemBean match = item.get();
                if(null != match){
                    match.setFocus(focus);
                }
            }
            SoftReference<MatchScheduleListItemBean> item2 = getCurrentFocusCache().get((int) matchId);
            if(null != item2){
                MatchScheduleListItemBean match = item2.get();
                if(null != match){
                    match.setFocus(focus);
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public synchronized void updateGoingData(MatchScheduleTodayResponse response, RefreshType refreshType) {
        this.lastUpdateTime = System.currentTimeMillis();
        if (response != null) {
            goingItem = response.going;
        } else {
            // Same rule as updateData, applied to goingItem only: a null response clears it unless
            // the refresh type is CACHE.
            if (RefreshType.CACHE != refreshType) {
                goingItem = null;
            }
        }
    }

    public synchronized void setMatchCache(Map<Integer, SoftReference<MatchScheduleListItemBean>> targets){
        // The map object is kept and only its contents are replaced, so references from
        // getMatchCache stay valid; a null argument just empties it.
        getMatchCache(this.getSportType()).clear();
        if(null != targets){
            getMatchCache(this.getSportType()).putAll(targets);
        }
    }

    public synchronized void setFocusCache(Map<Integer, SoftReference<MatchScheduleListItemBean>> targets){
        // Same replace-in-place rule as setMatchCache, applied to the focus map of getSportType.
        getFocusCache(this.getSportType()).clear();
        if(null != targets){
            getFocusCache(this.getSportType()).putAll(targets);
        }
    }

    /**
     * to build Matches
     */
    public List<MultiItemEntity> buildMatches(int tabType, MathScheduleTodayResponseItem item){
        return buildMatchesWithCache(tabType, item, false);
    }

    /**
     * 构建列表，同时刷新该类型的赛事缓存与关注缓存
     */
    public List<MultiItemEntity> buildMatchesWithCache(int tabType, MathScheduleTodayResponseItem item, boolean showHeader) {
        List<MultiItemEntity> result = new ArrayList<>();
        // Before rebuilding, this collects the ids of cached beans for tabType whose status is 2,
        // skipping entries whose soft reference was cleared.
        List<Integer> finishedFocus = new ArrayList<>();
        Map<Integer, SoftReference<MatchScheduleListItemBean>> caches = getMatchCache(tabType);
        for(Map.Entry<Integer,SoftReference<MatchScheduleListItemBean>> cache :caches.entrySet()){
            if(null != cache && null != cache.getValue()){
                SoftReference<MatchScheduleListItemBean> item2 = cache.getValue();
                if(null != item2){
                    MatchScheduleListItemBean match = item2.get();
                    if(null != match){
                        if(match.status == 2){
                            finishedFocus.add(match.matchId);
                        }
                    }
                }
            }
        }
        // Maps the id of every row built below to its bean; for a repeated id, the later match
        // wins.
        Map<Integer, SoftReference<MatchScheduleListItemBean>> newCache = new HashMap<>();
        if(null != item && null != item.getMatches()){
            String day = null;

            // The user id is loaded once per build and reused for every follow lookup.
            String aliasId = BaseApi.loadUserId();
            for (MatchScheduleListItemBean match : item.getMatches()){
                String currentDay = dayFormat.format(match.matchTime);
                if (isNewDate(match, day, currentDay)) {
                    MatchTimeBean matchTimeBean = createDateHeader(match, currentDay);
                    if(showHeader){
                        result.add(matchTimeBean);
                    }
                    day = currentDay;
                }

                MatchScheduleScoreBean scoreBean;
                // Status 1 gives a (2,1) row; every other status gives (1,2).
                if (match.status == 1) {
                    scoreBean = new MatchScheduleScoreBean(match, 2, 1);
                } else {
                    scoreBean = new MatchScheduleScoreBean(match, 1, 2);
                }
                result.add(scoreBean);
                newCache.put(scoreBean.match.matchId, new SoftReference<>(scoreBean.match));

                // Matches found as followed get focus 1; any other match keeps whatever focus
                // value it already had.
                if (FollowManager.isFollowedInCache(aliasId,  BaseApi.getDeviceId(), String.valueOf(scoreBean.match.matchId), tabType)) {
                    scoreBean.match.setFocus(1);
                }

            }
        }

        // Writes the focus map of this instance's own sport type (getSportType), whichever tabType
        // was passed.
        setFocusCache(newCache);

        for(Integer matchId : finishedFocus){
            getMatchCache(tabType).remove(matchId);
        }
        // The match map for getSportType ends up holding exactly the rows just built.
        setMatchCache(newCache);

        return result;
    }
    /**
     * @return 全部数据
     */
    public synchronized List<MultiItemEntity> getAllDataList(int page, boolean fromAnchor) {
        // Only the upcoming group can show headers, and only on page 0 when the call is not from
        // an anchor. For example, page 0 with fromAnchor false turns them on, while page 1 or
        // fromAnchor true turns them off.
        return buildAllDataList(false, page == 0 && !fromAnchor, false, false);
    }

    public long getLastCheckTime() {
        return lastCheckTime;
    }

    public List<MultiItemEntity> getFinishedList() {
        // Finished rows come with date headers and extras merged, followed by unknown rows with no
        // headers.
        return combineLists(finishedItem, unknownItem);
    }

    public synchronized List<MultiItemEntity> getCurrentMatches(){
        // Builds headerless rows from goingItem and, as a side effect, replaces this sport's focus
        // and match maps.
        List<MultiItemEntity> items = buildMatches(getSportType(), goingItem);

        if(null != items){
            for(MultiItemEntity item : items){
                if(item instanceof MatchScheduleScoreBean){
                    MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;

                }
            }
        }
        return items;
    }


    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public static List<MultiItemEntity> combineLists(MathScheduleTodayResponseItem first,
                                                     MathScheduleTodayResponseItem second) {
        List<MultiItemEntity> mergedList = new ArrayList<>();
        // A null group contributes nothing. The first group uses the (1,3) rows of buildMatchList,
        // and the second uses the (1,4) rows of buildFinishedList.
        List<MultiItemEntity> firstList = buildWithDateHeaders(first);
        if (firstList != null) {
            mergedList.addAll(firstList);
        }

        List<MultiItemEntity> secondList = buildFinishedListWithoutHeaders(second);
        if (secondList != null) {
            mergedList.addAll(secondList);
        }
        return mergedList;
    }

    private synchronized List<MultiItemEntity> buildAllDataList(boolean showGoingHeader, boolean showUpcomingHeader,
                                                                boolean showFinishedHeader, boolean showUnknownHeader) {
        List<MultiItemEntity> list = new ArrayList<>();

        MathScheduleTodayResponseItem firstItem = goingItem;
        // Besides building the going rows, this rewrites the focus map and the match map; the
        // match map is replaced again at the end from the full list.
        List<MultiItemEntity> firstList = buildMatchesWithCache(this.getSportType(), firstItem, showGoingHeader);
        if (firstList != null && firstList.size() > 0) {
            // Only the first element is checked, so a leading date header is dropped and any later
            // headers stay.
            if (firstList.get(0) instanceof MatchTimeBean) {
                firstList.remove(0);
            }
            list.addAll(firstList);
        }

        List<MultiItemEntity> secondList = buildScoreList(upcomingItem, showUpcomingHeader);
        if (secondList != null) {
            list.addAll(secondList);
        }

        // Finished rows go through buildMatchList, so they get extras merged and the (1,3)
        // arguments.
        List<MultiItemEntity> thirdList = buildMatchList(finishedItem, showFinishedHeader);
        if (thirdList != null && thirdList.size() > 0) {
            // The "已结束" separator header is added only when upcoming headers are on and something
            // already precedes the finished rows. It carries the current time and status 3. For
            // example, on page 0 with no going or upcoming rows, the list is empty and no
            // separator is added.
            if (showUpcomingHeader) {
                if (!ListUtils.isEmpty(list)) {
                    list.add(new MatchTimeBean("已结束", System.currentTimeMillis(), 3));
                }
            }
            list.addAll(thirdList);
        }

        List<MultiItemEntity> fourthList = buildFinishedList(unknownItem, showUnknownHeader);
        if (fourthList != null) {
            list.addAll(fourthList);
        }

        Logan.d("scorelist--> getAllDataList");
        // Rebuilds the match map from every score row across all four groups, not just the going
        // rows.
        Map<Integer, SoftReference<MatchScheduleListItemBean>> newCache = new HashMap<>();
        String aliasId = BaseApi.loadUserId();
        for(MultiItemEntity item : list){
            if(item instanceof MatchScheduleScoreBean){
                MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                if(null != scoreBean && null != scoreBean.match){
                    newCache.put(scoreBean.match.matchId, new SoftReference<>(scoreBean.match));
                }

                // Followed matches get focus 1; the others keep their current value.
                if (FollowManager.isFollowedInCache(aliasId, "", String.valueOf(scoreBean.match.matchId), this.getSportType())) {
                    scoreBean.match.setFocus(1);
                }
            }
        }

        // After this call, the match map covers every group, replacing the going-only contents
        // that buildMatchesWithCache wrote above.
        setMatchCache(newCache);
        return list;
    }

    public synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getCurrentMatchCache(){
        return getMatchCache(this.getSportType());
    }

    public synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getCurrentFocusCache(){
        return getFocusCache(this.getSportType());
    }

    public static synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getMatchCache(int sportType){
        // Returns null for any sport type other than the four seeded in the static block.
        return matchCaches.get(sportType);
    }

    public static synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getFocusCache(int sportType){
        return focusCaches.get(sportType);
    }

    /**
     * 根据类型选择一个ScoreListCache
     */
    public static ScoreListCache forSportType(int sportType){
        // 1 maps to MatchTracker, 2 to BasketballMatchManager, 5 to TennisMatchManager and 3 to
        // BaseballMatchManager; any other value, such as 4, falls back to MatchTracker.
        switch(sportType){
            case 1:
                return MatchTracker.getInstance();
            case 2:
                return BasketballMatchManager.getInstance();
            case 5:
                return TennisMatchManager.getInstance();
            case 3:
                return BaseballMatchManager.getInstance();
        }
        return MatchTracker.getInstance();
    }
    public List<MultiItemEntity> getUpcomingList() {
        return buildScoreListWithoutHeaders(upcomingItem);
    }

    public void notifyItemChanged(MatchScheduleListItemBean match, boolean changeBg) {
        // 400ms 内的重复通知直接忽略
        if (lastNotifyTime != 0 && System.currentTimeMillis() - lastNotifyTime < 400) {
            return;
        }
        // The timestamp moves only when an event is posted. With calls every 300 ms, the calls at
        // 0 and 600 post and the one at 300 is dropped.
        lastNotifyTime = System.currentTimeMillis();
        NotifyItemChangedEvent event = new NotifyItemChangedEvent(match, getSportType());
        event.setStatus(changeBg);
        // Posts on the LiveEventBus channel "key_notifyItemChanged", with changeBg stored as the
        // event's status.
        LiveEventBus.get("key_notifyItemChanged").post(event);
    }

    static boolean isNewDate(MatchScheduleListItemBean match, String day, String currentDay) {
        boolean newDate = false;
        // Today's key is recomputed from the clock on every call.
        String currentD = dayFormat.format(System.currentTimeMillis());
        // For the first match, a header is due only when its day differs from today; after that, a
        // header is due whenever the day changes. Matches on today, today and then tomorrow give a
        // single header before the first of tomorrow's matches.
        if (day == null) {
            if (!currentDay.equals(currentD)) {
                newDate = true;
            }
        } else {
            if (!day.equals(currentDay)) {
                newDate = true;
            }
        }
        return newDate;
    }

    static MatchTimeBean createDateHeader(MatchScheduleListItemBean match, String currentDay) {
        // The label is the day key, four spaces, then DateFormatUtils.formatWeekday of the match
        // time.
        String date = DateFormatUtils.formatWeekday(match.matchTime);
        // The header takes both its time and its status from the match that opens the day.
        return new MatchTimeBean(currentDay + "    " + date, match.matchTime, match.status);
    }

}
