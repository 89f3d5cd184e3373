package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

/**
 * A match's detail (the detail screen's parts under /qiutx-score/v1/match/detail/), from the
 * data file's "matchDetail" by match id. Odds are kept as each bookmaker's changes by odds type
 * ([minutes from kick-off, first value, line, second value]): the odds table is their first and
 * last change with the highest, lowest and average rows worked out over the bookmakers, the
 * history is the changes newest first. Past matches on the same handicap are counted by how they
 * ended; the lineup card takes the match's teams, score and kick-off from today's list.
 */
final class DetailEndpoints {
    private static final String PATH = "/qiutx-score/v1/match/detail/";

    private DetailEndpoints() {
    }

    static void register(ApiServer server) {
        server.route(PATH, call -> {
            JsonObject match = match(server, call.param("matchId"));
            JsonObject detail = server.data("matchDetail").getAsJsonObject().getAsJsonObject(call.param("matchId"));
            String part = call.tail(PATH);
            if (part.equals("info")) {
                return match;
            }
            if (detail == null) {
                throw new ApiServer.ApiError(404, "暂无这场比赛的资料");
            }
            switch (part) {
                case "odds":
                    return odds(detail, call.param("type"));
                case "odds/history":
                    return history(detail, call.param("type"), call.param("bookId"), match.get("matchTime").getAsLong());
                case "index/handicap":
                    return handicap(detail);
                case "index/total":
                    return totals(handicap(detail));
                case "coach":
                    return detail.getAsJsonObject("coaches").get(call.param("side"));
                case "lineup":
                    return lineup(server, detail, match);
                default:
                    if (!detail.has(part)) {
                        throw new ApiServer.ApiError(404, "没有这个接口 " + call.path);
                    }
                    return detail.get(part);
            }
        });
    }

    /**
     * Today's match, with its kick-off made a time.
     */
    private static JsonObject match(ApiServer server, String matchId) {
        for (JsonElement element : server.data("todayMatches").getAsJsonArray()) {
            JsonObject match = element.getAsJsonObject().deepCopy();
            if (match.get("matchId").getAsString().equals(matchId)) {
                long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                match.addProperty("matchTime", midnight + LocalTime.parse(match.remove("kickOff").getAsString()).toSecondOfDay() * 1000L);
                return match;
            }
        }
        throw new ApiServer.ApiError(404, "没有这场比赛 " + matchId);
    }

    private static JsonArray odds(JsonObject detail, String type) {
        JsonObject books = detail.getAsJsonObject("books");
        JsonArray rows = new JsonArray();
        JsonObject changes = detail.getAsJsonObject("odds").getAsJsonObject(type);
        for (String bookId : changes.keySet()) {
            JsonArray list = changes.getAsJsonArray(bookId);
            JsonArray first = list.get(0).getAsJsonArray();
            JsonArray last = list.get(list.size() - 1).getAsJsonArray();
            JsonObject row = new JsonObject();
            row.addProperty("bookId", bookId);
            row.addProperty("bookName", books.get(bookId).getAsString());
            String[] keys = {"value0ForType1", "ovalue0", "value0ForType2", "valueForType1", "ovalue", "valueForType2"};
            for (int i = 0; i < 6; i++) {
                String value = (i < 3 ? first : last).get(i % 3 + 1).getAsString();
                if (!value.isEmpty()) {
                    row.addProperty(keys[i], value);
                }
            }
            rows.add(row);
        }
        int count = rows.size();
        String[][] summaries = {{"max", "最高"}, {"min", "最低"}, {"avg", "平均"}};
        for (String[] summary : summaries) {
            JsonObject row = new JsonObject();
            row.addProperty("bookId", summary[0]);
            row.addProperty("bookName", summary[1]);
            for (String key : rows.get(0).getAsJsonObject().keySet()) {
                if (key.startsWith("book")) {
                    continue;
                }
                BigDecimal result = null;
                for (int i = 0; i < count; i++) {
                    BigDecimal value = new BigDecimal(rows.get(i).getAsJsonObject().get(key).getAsString());
                    result = result == null ? value : summary[0].equals("max") ? result.max(value)
                            : summary[0].equals("min") ? result.min(value) : result.add(value);
                }
                if (summary[0].equals("avg")) {
                    result = result.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP);
                }
                row.addProperty(key, result.stripTrailingZeros().toPlainString());
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray history(JsonObject detail, String type, String bookId, long kickOff) {
        JsonArray list = detail.getAsJsonObject("odds").getAsJsonObject(type).getAsJsonArray(bookId);
        JsonArray rows = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonArray change = list.get(i).getAsJsonArray();
            JsonObject row = new JsonObject();
            row.addProperty("bookId", bookId);
            row.addProperty("bookName", detail.getAsJsonObject("books").get(bookId).getAsString());
            row.addProperty("valueForType1", change.get(1).getAsString());
            row.addProperty("ovalue", change.get(2).getAsString());
            row.addProperty("valueForType2", change.get(3).getAsString());
            row.addProperty("oddTime", String.valueOf(kickOff + change.get(0).getAsLong() * 60_000));
            row.addProperty("oddType", change.get(0).getAsLong() >= 0 ? "1" : "0");
            row.addProperty("isFisertJS", i == 0);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Each team's past matches on the same handicap, with how many it won, pushed and lost.
     */
    private static JsonArray handicap(JsonObject detail) {
        JsonArray lists = new JsonArray();
        for (JsonElement element : detail.getAsJsonArray("sameHandicap")) {
            JsonObject data = new JsonObject();
            String[] results = {"赢", "走", "输"};
            String[] keys = {"win", "draw", "lose"};
            for (int i = 0; i < 3; i++) {
                int n = 0;
                for (JsonElement item : element.getAsJsonArray()) {
                    n += item.getAsJsonObject().get("result").getAsString().equals(results[i]) ? 1 : 0;
                }
                data.addProperty(keys[i], n);
            }
            data.add("list", element);
            lists.add(data);
        }
        return lists;
    }

    /**
     * How the same-handicap matches of both teams ended, over all and within the league.
     */
    private static JsonArray totals(JsonArray lists) {
        JsonArray totals = new JsonArray();
        for (String sameLeague : new String[]{"0", "1"}) {
            int[] counts = new int[3];
            for (JsonElement list : lists) {
                for (JsonElement element : list.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject item = element.getAsJsonObject();
                    if (sameLeague.equals("0") || item.get("sameLeague").getAsBoolean()) {
                        counts["赢走输".indexOf(item.get("result").getAsString())]++;
                    }
                }
            }
            int all = counts[0] + counts[1] + counts[2];
            JsonObject total = new JsonObject();
            total.addProperty("isSameLeague", sameLeague);
            String[] keys = {"win", "draw", "lose"};
            for (int i = 0; i < 3; i++) {
                total.addProperty(keys[i], String.valueOf(counts[i]));
                total.addProperty(keys[i] + "Rate", all == 0 ? "-" : Math.round(counts[i] * 100f / all) + "%");
            }
            totals.add(total);
        }
        return totals;
    }

    private static JsonObject lineup(ApiServer server, JsonObject detail, JsonObject match) {
        JsonObject card = detail.getAsJsonObject("lineup").deepCopy();
        card.addProperty("league", match.get("leagueName").getAsString());
        card.addProperty("round", match.has("jcRound") ? match.get("jcRound").getAsString() : "");
        card.addProperty("time", match.get("matchTime").getAsLong());
        card.addProperty("hostName", match.get("hostTeamName").getAsString());
        card.addProperty("guestName", match.get("guestTeamName").getAsString());
        for (String side : new String[]{"host", "guest"}) {
            card.addProperty(side + "TeamScore", match.has(side + "TeamScore") ? match.get(side + "TeamScore").getAsString() : "");
            card.addProperty(side + "CoachName", detail.getAsJsonObject("coaches").getAsJsonObject(side).get("name").getAsString());
        }
        card.addProperty("refereeName", detail.getAsJsonObject("referee").get("name").getAsString());
        card.addProperty("appDownloadUrl", server.url() + "/app/download");
        return card;
    }
}
