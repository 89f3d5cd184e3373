/*
 * Records which matches a user account or device follows. Rows are stored through
 * DatabaseSessionHolder's FollowedEntity DAO, and a per-sport in-memory cache of match ids sits
 * beside them. Each method takes the user path when userId is non-empty and the device path
 * otherwise. Saves and removals update both the table and the cache. isFollowed reads only the
 * cache for sport type 1, and only the table for other sports. So the sport-1 cache must first be
 * filled by queryFollowedMatchIds with leagueId -1, syncFollowedMatches, replaceCache or
 * cacheFollow. Apart from isFollowed and partitionList, every method is static synchronized, so
 * they run one at a time on the class lock.
 */
package unnamed;

import android.text.TextUtils;

import com.galvarel.app.base.baselib.entity.FollowedEntityDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowManager {

    /**
     * Maps sport type to a map of match id to the same id. Only a non-empty value counts as
     * followed. Plain HashMaps are used, and they are accessed only from synchronized methods.
     */
    private static Map<Integer, Map<String, String>> userCache = new HashMap<>();
    /**
     * Same layout as userCache, filled on the device path, that is, when userId is empty.
     */
    private static Map<Integer, Map<String, String>> deviceCache = new HashMap<>();

    /**
     * Looks up matchId as a key in that sport's user map when userId is non-empty, otherwise in
     * its device map. A missing key or empty value gives false. The lookup creates an empty map
     * for a sport it has not seen.
     */
    public static synchronized boolean isFollowedInCache(final String userId, String deviceId, final String matchId, int sportType) {
        if (!TextUtils.isEmpty(userId)) {
            Map<String, String> userIdMap = getUserCache(sportType);
            String matchIdStr = userIdMap.get(matchId);
            if (!TextUtils.isEmpty(matchIdStr)) {
                return true;
            }
        } else {
            Map<String, String> deviceIdMap = getDeviceCache(sportType);
            String matchIdStr = deviceIdMap.get(matchId);
            if (!TextUtils.isEmpty(matchIdStr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes this device's rows for one sport in a single transaction, then empties that sport's
     * device cache.
     */
    public static synchronized void clearDeviceFollows(String deviceId, int sportType) {
        List<FollowedEntity> followedEntityList = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                .where(FollowedEntityDao.Properties.DeviceId.eq(deviceId)
                        , FollowedEntityDao.Properties.SportType.eq(sportType))
                .list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            DatabaseSessionHolder.getFollowedEntityDao().deleteInTx(followedEntityList);
        }
        // The empty userId makes clearCache take its device branch.
        clearCache("", deviceId, sportType);
    }

    public static synchronized void clearUserFollows(String userId, int sportType) {
        List<FollowedEntity> followedEntityList = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                .where(FollowedEntityDao.Properties.UserId.eq(userId)
                        , FollowedEntityDao.Properties.SportType.eq(sportType))
                .list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            DatabaseSessionHolder.getFollowedEntityDao().deleteInTx(followedEntityList);
        }
        // The non-empty userId sends clearCache to the user map of this sport.
        clearCache(userId, "", sportType);
    }

    /**
     * Rows are deleted for every sport, and so is every sport's user cache.
     */
    public static synchronized void clearUserFollowsDefault(String userId){
        List<FollowedEntity> followedEntityList = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                .where(FollowedEntityDao.Properties.UserId.eq(userId))
                .list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            DatabaseSessionHolder.getFollowedEntityDao().deleteInTx(followedEntityList);
        }
        // Clears the whole user cache for every sport. The device cache is left as it is.
        userCache.clear();
    }

    /**
     * Empties an entire sport map rather than one id. Which map is emptied depends only on whether
     * userId is empty.
     */
    public static synchronized void clearCache(String userId, String deviceId, int sportType) {
        if (!TextUtils.isEmpty(userId)) {
            Map<String, String> userIdMap = getUserCache(sportType);
            userIdMap.clear();
        } else {
            Map<String, String> uuidMap = getDeviceCache(sportType);
            uuidMap.clear();
        }
    }

    /**
     * 同步收藏比赛数据到本地，删除不在列表中的记录
     */
    public static synchronized void syncFollowedMatches(String userId, String deviceId, int sportType, List<String> serverMatches) {
        try {
            List<FollowedEntity> localInDb;
            // The cache is replaced before the database query runs. If the query below throws, it
            // is caught and the cache already matches serverMatches.
            replaceCache(userId, deviceId, serverMatches, sportType);
            if (TextUtils.isEmpty(userId)) {
                // Deletes this owner's rows of this sport whose match id is not in serverMatches.
                // Server ids with no local row are not inserted here.
                localInDb = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                    .where(FollowedEntityDao.Properties.MatchId.notIn(serverMatches)
                    , FollowedEntityDao.Properties.SportType.eq(sportType)
                    , FollowedEntityDao.Properties.DeviceId.eq(deviceId))
                    .list();
            } else {
                localInDb = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                    .where(FollowedEntityDao.Properties.MatchId.notIn(serverMatches)
                    , FollowedEntityDao.Properties.SportType.eq(sportType)
                    , FollowedEntityDao.Properties.UserId.eq(userId))
                    .list();
            }
            if (localInDb != null && localInDb.size() > 0) {
                DatabaseSessionHolder.getFollowedEntityDao().deleteInTx(localInDb);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The query filters by match and device but not sport, so rows for that match id in any sport
     * are deleted. The cache is trimmed only for the given sport.
     */
    public static synchronized void removeDeviceFollow(int matchId, String deviceId, int sportType) {
        List<FollowedEntity> followedEntityList = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
            .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId))
            ,FollowedEntityDao.Properties.DeviceId.eq(deviceId))
            .list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            DatabaseSessionHolder.getFollowedEntityDao().deleteInTx(followedEntityList);
        }
        // Cache keys are the decimal string of the id, for example 123 becomes "123", the same
        // form that cacheFollow stores.
        removeFromCache("", deviceId, String.valueOf(matchId), sportType);
    }

    public static synchronized void removeUserFollow(int matchId, String userId, int sportType) {
        List<FollowedEntity> followedEntityList = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
            .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId))
            , FollowedEntityDao.Properties.UserId.eq(userId))
            .list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            DatabaseSessionHolder.getFollowedEntityDao().deleteInTx(followedEntityList);
        }
        removeFromCache(userId, "", String.valueOf(matchId), sportType);
    }

    /*查询是否收藏*/
    public static boolean isFollowed(int matchId, int sportType, String userId, String deviceId) {
        // For sport type 1, a cache miss returns false even if a matching row exists in the table.
        if (sportType == 1) {
            return isFollowedInCache(userId, deviceId, String.valueOf(matchId), sportType);
        } else {
            // These table queries match on match id and owner only, without a sport filter, so any
            // row for that match id counts.
            if (!TextUtils.isEmpty(userId)) {
                //用户
                List<FollowedEntity> list = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                    .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId))
                    , FollowedEntityDao.Properties.UserId.eq(userId))
                    .list();
                if (list != null && list.size() > 0) {//已收藏
                    return true;
                }
            } else {//设备
                List<FollowedEntity> list = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                    .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId))
                    , FollowedEntityDao.Properties.DeviceId.eq(deviceId))
                    .list();
                if (list != null && list.size() > 0) {//已收藏
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据赛事ID查询收藏信息，查询不到返回空
     */
    public static synchronized FollowedEntity getDeviceFollow(int matchId, int sportType, String deviceId) {
        List<FollowedEntity> dbMatchs = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
            .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId))
            ,FollowedEntityDao.Properties.DeviceId.eq(deviceId))
            .list();
        if (dbMatchs != null && dbMatchs.size() > 0) {
            return dbMatchs.get(0);
        }
        return null;
    }

    /**
     * 根据赛事ID查询收藏信息的Map
     */
    public static synchronized HashMap<Integer, FollowedEntity> getDeviceFollowMap(List<Integer> matchIds, String deviceId) {
        HashMap<Integer, FollowedEntity> map = new HashMap<>();
        if (matchIds == null || matchIds.size() == 0) {
            return map;
        }
        // Example: 2000 ids become chunks of 900, 900 and 200, so three queries run.
        List<List<Integer>> matchIdsToPatch = partitionList(matchIds, 900);
        for (List<Integer> originIds : matchIdsToPatch) {
            List<String> matchs = new ArrayList<>();
            for (Integer matchId : originIds) {
                matchs.add(String.valueOf(matchId));
            }
            try {
                List<FollowedEntity> dbMatchs = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                    .where(FollowedEntityDao.Properties.MatchId.in(matchs)
                    ,FollowedEntityDao.Properties.DeviceId.eq(deviceId))
                    .list();
                if (dbMatchs != null && dbMatchs.size() > 0) {
                    for (FollowedEntity entity : dbMatchs) {
                        try {
                            // Keys are parsed back from the stored string, so "007" becomes 7. A
                            // non-numeric id is printed and skipped, and a later duplicate row
                            // overwrites an earlier one.
                            map.put(Integer.parseInt(entity.getMatchId()), entity);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Like getDeviceFollow, but matched on userId; sportType is not part of the query.
     */
    public static synchronized FollowedEntity getUserFollow(int matchId, int sportType, String userId) {
        List<FollowedEntity> dbMatchs = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
            .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId))
            ,FollowedEntityDao.Properties.UserId.eq(userId))
            .list();
        if (dbMatchs != null && dbMatchs.size() > 0) {
            return dbMatchs.get(0);
        }
        return null;
    }

    /**
     * Mirrors getDeviceFollowMap with the user filter: empty input returns an empty map, and ids
     * are queried in 900-id chunks.
     */
    public static synchronized HashMap<Integer, FollowedEntity> getUserFollowMap(List<Integer> matchIds, String userId) {
        HashMap<Integer, FollowedEntity> map = new HashMap<>();
        if (matchIds == null || matchIds.size() == 0) {
            return map;
        }
        List<List<Integer>> matchIdsToPatch = partitionList(matchIds, 900);
        for (List<Integer> originIds : matchIdsToPatch) {
            List<String> matchs = new ArrayList<>();
            for (Integer matchId : originIds) {
                matchs.add(String.valueOf(matchId));
            }
            try {
                List<FollowedEntity> dbMatchs = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                    .where(FollowedEntityDao.Properties.MatchId.in(matchs)
                    ,FollowedEntityDao.Properties.UserId.eq(userId))
                    .list();
                if (dbMatchs != null && dbMatchs.size() > 0) {
                    for (FollowedEntity entity : dbMatchs) {
                        try {
                            map.put(Integer.parseInt(entity.getMatchId()), entity);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * 查询所有收藏赛事id
     *
     * @param sportType 球类类型
     */
    public static synchronized List<String> getFollowedMatchIds(String userId, String deviceId, int sportType) {
        // A leagueId of -1 means no league filter, which also makes the call refresh the cache.
        return queryFollowedMatchIds(userId, deviceId, sportType, -1);
    }

    /**
     * 根据联赛id查询收藏
     *
     * @param sportType 球类类型
     */
    public static synchronized List<String> queryFollowedMatchIds(String userId, String deviceId, int sportType, int leagueId) {
        // Filters by owner and sport, plus the league when leagueId is not -1. The returned id
        // order follows the query result.
        List<String> idList = new ArrayList<>();
        List<FollowedEntity> followedEntities;
        if (!TextUtils.isEmpty(userId)) {
            if (leagueId == -1){
                followedEntities = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                    .where(FollowedEntityDao.Properties.UserId.eq(userId)
                    ,FollowedEntityDao.Properties.SportType.eq(sportType))
                    .list();
            }else{
                followedEntities = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                    .where(FollowedEntityDao.Properties.UserId.eq(userId)
                    ,FollowedEntityDao.Properties.SportType.eq(sportType)
                    ,FollowedEntityDao.Properties.LeagueId.eq(leagueId))
                    .list();
            }
        } else {
            if (leagueId == -1){
                followedEntities = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                    .where(FollowedEntityDao.Properties.DeviceId.eq(deviceId)
                    ,FollowedEntityDao.Properties.SportType.eq(sportType))
                    .list();
            }else{
                followedEntities = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
                    .where(FollowedEntityDao.Properties.DeviceId.eq(deviceId)
                    ,FollowedEntityDao.Properties.SportType.eq(sportType)
                    ,FollowedEntityDao.Properties.LeagueId.eq(leagueId))
                    .list();
            }
        }
        // A null query result leaves the list empty. With leagueId -1 that empty list then clears
        // the cache below.
        if (followedEntities != null) {
            for (FollowedEntity mf : followedEntities) {
                idList.add(mf.getMatchId());
            }
        }
        // The unfiltered query also refreshes the sport's cache; a league-filtered one holds only
        // part of the sport's follows, so it leaves the cache as it is.
        if (leagueId == -1) {
            replaceCache(userId, deviceId, idList, sportType);
        }
        return idList;
    }

    /**
     * 获得本地设备收藏仓库
     */
    private static synchronized Map<String, String> getDeviceCache(int sportType) {
        // Creates the sport's map on first use and returns the live instance, so callers' put,
        // remove and clear act on the cache itself.
        Map<String, String> mapBySportType = deviceCache.get(sportType);
        if (mapBySportType == null) {
            mapBySportType = new HashMap<>();
        }
        // Re-storing the same map on every call is harmless; it is needed only on first use.
        deviceCache.put(sportType, mapBySportType);
        return mapBySportType;
    }

    /**
     * 获得云账号收藏仓库
     */
    private static synchronized Map<String, String> getUserCache(int sportType) {
        // Same as getDeviceCache for the user side: returns the live map, creating it when
        // missing.
        Map<String, String> mapBySportType = userCache.get(sportType);
        if (mapBySportType == null) {
            mapBySportType = new HashMap<>();
        }
        userCache.put(sportType, mapBySportType);
        return mapBySportType;
    }

    /**
     * 内存存储收藏状态
     *
     * @param matchId   赛事id
     * @param userId    云账号
     * @param deviceId  设备号
     * @param sportType 球类类型
     */
    public static synchronized void cacheFollow(String userId, String deviceId, String matchId, int sportType) {
        // Adds one id to the chosen sport map without touching the table. deviceId plays no part;
        // only whether userId is empty matters.
        if (!TextUtils.isEmpty(userId)) {
            Map<String, String> userIdMap = getUserCache(sportType);
            userIdMap.put(String.valueOf(matchId), matchId);
        } else {
            Map<String, String> uuidMap = getDeviceCache(sportType);
            uuidMap.put(String.valueOf(matchId), matchId);
        }
    }

    /**
     * 添加内存收藏
     *
     * @param userId       云账号
     * @param deviceId     设备号
     * @param serverIdList 赛事的id
     * @param sportType    球类类型
     */
    public static synchronized void replaceCache(String userId, String deviceId, List<String> serverIdList, int sportType) {
        // Whichever branch runs, both the user and device maps for the sport are emptied first, so
        // afterwards only one owner kind holds ids for that sport. Example: userId "u1" with ids
        // [5, 7] gives user map {5, 7} and an empty device map. A null list just empties both.
        if (!TextUtils.isEmpty(userId)) {
            getUserCache(sportType).clear();
            getDeviceCache(sportType).clear();
            if (serverIdList != null) {
                for (String id : serverIdList) {
                    getUserCache(sportType).put(id, id);
                }
            }
        } else {
            getUserCache(sportType).clear();
            getDeviceCache(sportType).clear();
            if (serverIdList != null) {
                for (String id : serverIdList) {
                    getDeviceCache(sportType).put(id, id);
                }
            }
        }
    }

    /**
     * 清除缓存中的收藏
     *  @param userId 云账号
     * @param deviceId 设备号
     * @param matchId 赛事id
     * @param sportType 球类类型
     */
    public static synchronized void removeFromCache(String userId, String deviceId, String matchId, int sportType) {
        // Removes a single id from that sport's map. An id that is not present is a no-op.
        if (!TextUtils.isEmpty(userId)) {
            Map<String, String> userIdMap = getUserCache(sportType);
            userIdMap.remove(matchId);
        } else {
            Map<String, String> uuidMap = getDeviceCache(sportType);
            uuidMap.remove(matchId);
        }
    }

    /**
     * 保存设备账号收藏并到本内存
     */
    public static synchronized void saveDeviceFollow(FollowedEntity entity, String deviceId) {
        // getSportType must hold a decimal integer. Otherwise parseInt throws before the cache or
        // table is touched.
        cacheFollow("", deviceId, entity.getMatchId(), Integer.parseInt(entity.getSportType()));
        //先查询是否已经有记录
        List<FollowedEntity> dbMatchs = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
            .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(entity.getMatchId()))
            ,FollowedEntityDao.Properties.DeviceId.eq(deviceId)).list();
        if (dbMatchs == null || dbMatchs.size() == 0) {
            DatabaseSessionHolder.getFollowedEntityDao().save(entity);
        }
    }

    /**
     * 保存用户账号收藏并到本内存
     */
    public static synchronized void saveUserFollow(FollowedEntity entity, String userId) {
        // Same order as saveDeviceFollow but keyed on userId: sport parse, cache update, then an
        // insert only when no row exists.
        cacheFollow(userId, "", entity.getMatchId(), Integer.parseInt(entity.getSportType()));
        //先查询是否已经有记录
        List<FollowedEntity> dbMatchs = DatabaseSessionHolder.getFollowedEntityDao().queryBuilder()
            .where(FollowedEntityDao.Properties.MatchId.eq(entity.getMatchId())
            , FollowedEntityDao.Properties.UserId.eq(userId)).list();
        if (dbMatchs == null || dbMatchs.size() == 0) {
            DatabaseSessionHolder.getFollowedEntityDao().save(entity);
        }
    }

    /**
     * Writes all rows in one transaction, without the existence check the single saves use, and
     * leaves the cache unchanged. Errors are only printed.
     */
    public static synchronized void saveFollowsInTx(List<FollowedEntity> entities) {
        try {
            if (entities == null || entities.size() == 0) {
                return;
            }
            DatabaseSessionHolder.getFollowedEntityDao().saveInTx(entities);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * num is the ceiling of size divided by chunk size. Example: 1801 ids with size 900 give (1801
     * + 899) / 900 = 3 chunks, [0,900), [900,1800) and [1800,1801). Chunks are subList views, so
     * the source must not be structurally changed while they are in use. size must be positive or
     * the division throws.
     */
    private static List<List<Integer>> partitionList(List<Integer> source, int size) {
        int num = (source.size() + size - 1) / size;
        List<List<Integer>> list = new ArrayList<>(num);
        for (int i = 0; i < num; i++) {
            int start = i * size;
            int end = (i + 1) * size;
            if (end > source.size()) {
                end = source.size();
            }
            List<Integer> integerList = source.subList(start, end);
            list.add(integerList);
        }
        return list;
    }


}
