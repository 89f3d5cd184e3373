package apiserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Followed matches, kept in memory by the signed-in user (userId) or else by the device (the
 * deviceId header), in the order they were followed.
 */
final class FollowEndpoints {

    private FollowEndpoints() {
    }

    static void register(ApiServer server) {
        Map<String, Map<String, Map<String, String>>> follows = new ConcurrentHashMap<>();
        server.route("/qiutx-score/v1/match/attention/add", call -> {
            Map<String, String> row = new LinkedHashMap<>();
            for (String key : new String[]{"matchId", "sportType", "leagueId", "matchJson"}) {
                row.put(key, call.param(key, null));
            }
            row.put("followedTime", String.valueOf(System.currentTimeMillis()));
            Map<String, Map<String, String>> own = follows.computeIfAbsent(owner(call), k -> new LinkedHashMap<>());
            synchronized (own) {
                own.putIfAbsent(call.param("matchId"), row);
            }
            return call.param("matchId");
        });
        server.route("/qiutx-score/v1/match/attention/cancel", call -> {
            Map<String, Map<String, String>> own = follows.getOrDefault(owner(call), new LinkedHashMap<>());
            synchronized (own) {
                if (own.remove(call.param("matchId")) == null) {
                    throw new ApiServer.ApiError(4004, "未关注该比赛");
                }
            }
            return call.param("matchId");
        });
        // Sort type 2 orders by league, otherwise (1) by the time of following.
        server.route("/qiutx-score/v1/match/attention/list", call -> {
            List<Map<String, String>> list = new ArrayList<>();
            Map<String, Map<String, String>> own = follows.getOrDefault(owner(call), new LinkedHashMap<>());
            synchronized (own) {
                for (Map<String, String> row : own.values()) {
                    if (call.param("sportType").equals(row.get("sportType"))) {
                        list.add(row);
                    }
                }
            }
            if ("2".equals(call.param("sortType", "1"))) {
                list.sort(Comparator.comparing(row -> String.valueOf(row.get("leagueId"))));
            }
            return list;
        });
    }

    private static String owner(ApiServer.Call call) {
        String userId = call.param("userId", "");
        return userId.isEmpty() ? "device:" + call.header("deviceId") : "user:" + userId;
    }
}
