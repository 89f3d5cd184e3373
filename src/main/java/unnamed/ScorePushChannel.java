package unnamed;

import com.google.gson.JsonElement;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The app's live score channel: while the score list shows, it asks the server every
 * {@link #POLL_MS} ms for the score events after the last one it had, and posts each on its
 * LiveEventBus key ("score_football", "status_baseball" ...) as the bean its observers take.
 */
public final class ScorePushChannel extends BaseApi {
    static final long POLL_MS = 500;
    private static final Map<String, Class<?>> TYPES = new HashMap<>();
    private static final ScorePushChannel channel = new ScorePushChannel();
    private static Disposable polling;
    private static volatile long lastSeq;

    static {
        TYPES.put("status_football", StatusPushData.class);
        TYPES.put("score_football", FootballScore.class);
        TYPES.put("soccerScoreStatic", SoccerScoreData.class);
        TYPES.put("status_baseball", StatusPushData.class);
        TYPES.put("baseballScore", BaseballScoreMessage.class);
        TYPES.put("basketballScore", BasketballScoreMessage.class);
        TYPES.put("tennisScore", TennisScoreMessage.class);
        TYPES.put("statusCode", ScorePushData.class);
    }

    /**
     * What one ask answers: the events after the asked one, and the number of the last.
     */
    static final class Batch {
        long seq;
        List<Event> events;
    }

    static final class Event {
        String key;
        JsonElement data;
    }

    public static synchronized void start() {
        if (polling != null) {
            return;
        }
        // The first ask (-1) only learns where the server is: events sent before the list showed
        // are not delivered.
        lastSeq = -1;
        polling = Observable.interval(0, POLL_MS, TimeUnit.MILLISECONDS, IoSchedulerProvider.io())
                .concatMap(tick -> channel.getApi(HttpRequestBuilder.forUrl(getBaseUrl() + "/push/poll")).addParam("since", lastSeq)
                        .getSerialBean(Batch.class).onErrorResumeNext(Observable.empty()))
                .subscribe(ScorePushChannel::dispatch, e -> Logan.w1("ScorePushChannel", String.valueOf(e)));
    }

    public static synchronized void stop() {
        if (polling != null) {
            polling.dispose();
            polling = null;
        }
    }

    private static void dispatch(Batch batch) {
        if (batch.events != null) {
            for (Event event : batch.events) {
                Class<?> type = TYPES.get(event.key);
                if (type != null) {
                    LiveEventBus.get(event.key).post(GsonUtils.fromJson(event.data.toString(), type));
                }
            }
        }
        lastSeq = Math.max(lastSeq, batch.seq);
    }
}
