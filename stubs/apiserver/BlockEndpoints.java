package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Blocks: the reasons a user may give (data file "blockReasons", each of a block type; type 1
 * unless asked), and the blocks signed-in users made, kept as they arrived.
 */
final class BlockEndpoints {

    private BlockEndpoints() {
    }

    static void register(ApiServer server) {
        JsonElement data = server.data("blockReasons");
        JsonArray all = data == null ? new JsonArray() : data.getAsJsonArray();
        List<Map<String, String>> blocks = new CopyOnWriteArrayList<>();
        server.route("/qiutx-news/app/block/reasons", call -> {
            JsonArray reasons = new JsonArray();
            for (JsonElement reason : all) {
                if (reason.getAsJsonObject().get("type").getAsString().equals(call.param("type", "1"))) {
                    reasons.add(reason);
                }
            }
            return reasons;
        });
        server.route("/qiutx-news/app/block", call -> {
            if (call.param("userId", "").isEmpty()) {
                throw new ApiServer.ApiError(401, "请先登录");
            }
            JsonObject reason = null;
            for (JsonElement each : all) {
                if (each.getAsJsonObject().get("id").getAsString().equals(call.param("reasonId"))) {
                    reason = each.getAsJsonObject();
                }
            }
            if (reason == null || !reason.get("type").getAsString().equals(call.param("type"))) {
                throw new ApiServer.ApiError(400, "屏蔽原因不存在");
            }
            blocks.add(new TreeMap<>(call.params));
            return blocks.size();
        });
    }
}
