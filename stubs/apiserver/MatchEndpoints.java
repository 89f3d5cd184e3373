/*
 * The API server stand-in's match endpoints: today's match list by state, the list's odds, info
 * and extras (each match by id), a match's events and play information, the odds companies, the
 * match labels and a sport's push settings ("pushSettings"). Matches come from the data file's "todayMatches" (their
 * kick-off as "kickOff", HH:mm of today, their odds by the id of each company of "oddsBooks", of
 * which the asked "bookId"'s are answered, and their events with them); a run may change
 * that list (odds moving ...) and the next answers show it.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MatchEndpoints {

    private MatchEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("/qiutx-score/v10/queryAllByStatus", call -> {
            JsonObject answer = new JsonObject();
            String[] states = {"uncoming", "going", "finished"};
            List<JsonObject> matches = today(server, call);
            Comparator<JsonObject> order = Comparator.comparingLong(m -> m.get("matchTime").getAsLong());
            if ("2".equals(call.param("sortType", "1"))) {
                order = Comparator.comparing((JsonObject m) -> m.get("leagueName").getAsString()).thenComparing(order);
            }
            matches.sort(order);
            for (JsonObject match : matches) {
                int status = match.get("status").getAsInt();
                String state = status >= 1 && status <= 3 ? states[status - 1] : "unknown";
                if (!answer.has(state)) {
                    JsonObject item = new JsonObject();
                    item.add("matches", new JsonArray());
                    item.addProperty("count", 0);
                    answer.add(state, item);
                }
                JsonObject item = answer.getAsJsonObject(state);
                item.getAsJsonArray("matches").add(match);
                item.addProperty("count", item.get("count").getAsInt() + 1);
            }
            return answer;
        });
        server.route("/qiutx-score/v1/app/match/list/odds", call -> {
            JsonObject odds = new JsonObject();
            for (JsonObject match : today(server, call)) {
                if (match.has("odds")) {
                    odds.add(match.get("matchId").getAsString(), match.get("odds"));
                }
            }
            return odds;
        });
        for (String part : new String[]{"info", "extends"}) {
            server.route("/qiutx-score/v1/app/match/list/" + part, call -> {
                JsonObject byId = new JsonObject();
                for (JsonObject match : today(server, call)) {
                    byId.add(match.get("matchId").getAsString(), match);
                }
                return byId;
            });
        }
        server.route("/qiutx-score/v1/match/push/set/list", call -> list(server, "pushSettings"));
        server.route("/qiutx-score/v1/match/event/list", call -> {
            JsonObject events = new JsonObject();
            JsonObject match = find(server, call.param("matchId"));
            events.add("events", match.has("events") ? match.get("events") : new JsonArray());
            return events;
        });
        server.route("/qiutx-score/v1/match/play/info", call -> find(server, call.param("matchId")));
        server.route("/qiutx-score/v1/odds/book/list", call -> list(server, "oddsBooks"));
        server.route("/qiutx-score/v1/match/label/list", call -> list(server, "matchLabels" + call.param("type")));
        server.route("/qiutx-score/v1/match/label/new", call -> list(server, "newLabels"));
    }

    private static JsonElement list(ApiServer server, String key) {
        return server.data(key) == null ? new JsonArray() : server.data(key);
    }

    /**
     * Today's matches (of the asked sport, when one is asked), each a copy with its kick-off time
     * and animation page made absolute, and the odds of the asked company only.
     */
    private static List<JsonObject> today(ApiServer server, ApiServer.Call call) {
        String sportType = call.param("sportType", "");
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : server.data("todayMatches").getAsJsonArray()) {
            JsonObject match = element.getAsJsonObject().deepCopy();
            if (!sportType.isEmpty() && !sportType.equals(match.get("sportType").getAsString())) {
                continue;
            }
            match.addProperty("matchTime", midnight + LocalTime.parse(match.remove("kickOff").getAsString()).toSecondOfDay() * 1000L);
            if (match.has("animUrl") && match.get("animUrl").getAsString().startsWith("/")) {
                match.addProperty("animUrl", server.url() + match.get("animUrl").getAsString());
            }
            JsonElement odds = match.has("odds") ? match.remove("odds").getAsJsonObject().get(call.param("bookId", "")) : null;
            if (odds != null) {
                match.add("odds", odds);
            }
            matches.add(match);
        }
        return matches;
    }

    private static JsonObject find(ApiServer server, String matchId) {
        for (JsonElement element : server.data("todayMatches").getAsJsonArray()) {
            if (element.getAsJsonObject().get("matchId").getAsString().equals(matchId)) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(404, "没有这场比赛 " + matchId);
    }
}
