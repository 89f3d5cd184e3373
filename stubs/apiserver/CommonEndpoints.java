package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's common requests: the report that the app was opened and the push registration id of
 * a device (both kept as they arrived, with the device and the path, so a test can see what came),
 * the risk check of a chat message against the data file's "sensitiveWords", and which tabs the
 * current version opens for a channel (data file "tabConfig", by channel code; all when the
 * channel has none).
 */
public final class CommonEndpoints {
    private static final Map<ApiServer, List<Map<String, String>>> RECEIVED = Collections.synchronizedMap(new WeakHashMap<>());

    private CommonEndpoints() {
    }

    static void register(ApiServer server) {
        List<Map<String, String>> received = new CopyOnWriteArrayList<>();
        RECEIVED.put(server, received);
        ApiServer.Handler keep = call -> {
            Map<String, String> report = new TreeMap<>(call.params);
            report.put("path", call.path);
            report.put("deviceId", call.header("deviceId"));
            received.add(report);
            return "received " + received.size();
        };
        server.route("/uc/api/finish/open/app", keep);
        server.route("/uc/app/save/jpush/registration", keep);
        server.route("/cms/auth/live/chat/room/risk", call -> {
            String content = call.param("content");
            for (JsonElement word : server.data("sensitiveWords").getAsJsonArray()) {
                if (content.contains(word.getAsString())) {
                    throw new ApiServer.ApiError(4002, "发言含有敏感词：" + word.getAsString());
                }
            }
            return content;
        });
        server.route("/cms/api/app/version/current", call -> {
            JsonElement tabs = server.data("tabConfig").getAsJsonObject().get(call.param("channelCode", ""));
            return tabs == null ? new JsonObject() : tabs;
        });
    }

    /**
     * The app-open reports and registration ids the server got, in the order they arrived.
     */
    public static List<Map<String, String>> received(ApiServer server) {
        return RECEIVED.get(server);
    }
}
