package apiserver;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Attribution reports: the app sends each ad platform's events (activation, retention,
 * registration) to /qiutx-support/anonymous/PLATFORM/report, from where the server would pass
 * them on to that platform (not rebuilt here). Each report is kept as it arrived, with its
 * platform, so a test can see what came and how often. Also the app's customer-service settings.
 */
public final class ReportEndpoints {
    private static final Map<ApiServer, List<Map<String, String>>> RECEIVED = Collections.synchronizedMap(new WeakHashMap<>());

    private ReportEndpoints() {
    }

    static void register(ApiServer server) {
        List<Map<String, String>> received = new CopyOnWriteArrayList<>();
        RECEIVED.put(server, received);
        for (String platform : new String[]{"rongyao", "youdaoSystem", "yixiaoSystem", "weiboSystem", "oppoSystem", "xiaomiSystem"}) {
            server.route("/qiutx-support/anonymous/" + platform + "/report", call -> {
                Map<String, String> report = new TreeMap<>(call.params);
                report.put("platform", platform);
                received.add(report);
                return "received " + received.size();
            });
        }
        server.route("/qiutx-support/echat/config", call -> server.data("echatConfig"));
    }

    /**
     * The reports the server got, in the order they arrived.
     */
    public static List<Map<String, String>> received(ApiServer server) {
        return RECEIVED.get(server);
    }
}
