/*
 * The API server stand-in's live score channel: a score event given to "/push/send" (its key and
 * its JSON data, as a run or a test sends it) is numbered and kept, and "/push/poll?since=N"
 * answers the events after number N (none for -1, only the last number), which is how the app's
 * channel fetches them.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class PushEndpoints {

    private PushEndpoints() {
    }

    static void register(ApiServer server) {
        List<JsonObject> events = new ArrayList<>();
        server.route("/push/send", call -> {
            JsonObject event = new JsonObject();
            event.addProperty("key", call.param("key"));
            event.add("data", JsonParser.parseString(call.param("data")));
            synchronized (events) {
                events.add(event);
                return events.size();
            }
        });
        server.route("/push/poll", call -> {
            int since = Integer.parseInt(call.param("since", "0"));
            JsonObject answer = new JsonObject();
            JsonArray after = new JsonArray();
            synchronized (events) {
                for (int i = since < 0 ? events.size() : since; i < events.size(); i++) {
                    after.add(events.get(i));
                }
                answer.addProperty("seq", events.size());
            }
            answer.add("events", after);
            return answer;
        });
    }
}
