/*
 * Routes all JSON conversion through one Gson instance with default settings.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for the app's JSON.
 */
public final class GsonUtils {

    /**
     * A Gson instance can be shared across threads, so one is built for the whole app.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * For generic targets such as a List of a bean, where a Class cannot carry the element type.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
