package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Settings of the request stack: the base URL relative paths join, the tags of requests to log,
 * and the listeners told of responses and log lines.
 */
public final class ConfigHelper {

    /**
     * Told of each response's URL and HTTP status.
     */
    public interface Callback {
        void onResponse(String url, int code);
    }

    public interface LogListener {
        void onLog(String tag, String message);
    }

    /**
     * Parsing options; with code checks skipped, data is read whatever the code.
     */
    public static final class Config {
        private final boolean skipCodeCheck;

        public Config(boolean skipCodeCheck) {
            this.skipCodeCheck = skipCodeCheck;
        }

        public boolean isSkipCodeCheck() {
            return skipCodeCheck;
        }
    }

    private static final Set<String> tags = new CopyOnWriteArraySet<>();
    private static volatile Callback callback;
    private static volatile LogListener logListener;
    private static volatile Config config;
    private static final HashMap<String, String> labelMap = new HashMap<>();

    private ConfigHelper() {
    }

    public static String getBaseUrl() {
        return BaseApi.getBaseUrl();
    }

    /**
     * Descriptions of request paths, by a part of the path (what the API classes' getApiMap()
     * give), for lists that show requests; API classes add theirs to this map.
     */
    public static HashMap<String, String> getLabelMap() {
        return labelMap;
    }

    public static Config getConfig() {
        return config;
    }

    public static void addTag(String tag) {
        tags.add(tag);
    }

    public static void removeTag(String tag) {
        tags.remove(tag);
    }

    static boolean isTagged(String tag) {
        return tag != null && tags.contains(tag);
    }

    public static void setCallback(Callback value) {
        callback = value;
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    static void onResponse(String url, int code) {
        Callback current = callback;
        if (current != null) {
            current.onResponse(url, code);
        }
    }

    static void log(String tag, String message) {
        LogListener current = logListener;
        if (current != null) {
            current.onLog(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
