/*
 * Turns an HttpRequest into an OkHttp call: query requests become GETs with URL parameters, others
 * POSTs with a JSON, form or multipart body. execute defers the call until subscription and passes
 * the raw response to a parser; download streams the body to a file and emits progress. Each call
 * is logged when debug is on or the request is tagged, and every response code goes to
 * ConfigHelper.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends HttpRequests with OkHttp and turns their responses into observables of parsed results.
 */
public final class HttpExecutor {

    private static final String TAG = "HttpExecutor";
    /**
     * One client for every request: 10 seconds to connect, 30 seconds between reads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Volatile so a value set on one thread is seen by request threads.
     */
    private static volatile boolean debug;

    private HttpExecutor() {
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    /**
     * The request is sent when the observable is subscribed, once per subscription.
     */
    public static <T> HttpObservable<T> execute(HttpRequest request, ResponseParser<T> parser) {
        // The parser receives the unread response and is responsible for reading and closing it.
        return new HttpObservable<>(new CallableObservable<>(() -> parser.convertResponse(call(request))));
    }

    /**
     * Saves the response body at path, appending from offset when it is above 0 (the server is
     * asked for the rest with a Range header). Emits the progress as it goes, then the path.
     */
    public static HttpObservable<ProgressResult<String>> download(HttpRequest request, String path, long offset, Scheduler scheduler) {
        // Mutates the request itself, so the header stays if the same request is reused.
        if (offset > 0) {
            request.addHeader("Range", "bytes=" + offset + "-");
        }
        // The work runs inside create, so nothing is sent until a subscriber arrives.
        Observable<ProgressResult<String>> source = Observable.create(emitter -> {
            try (Response response = call(request)) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A failed status or missing body becomes an error holding the code and
                    // message, before anything is written to the file.
                    throw new ResponseParseException(String.valueOf(response.code()), response.message(), response);
                }
                // contentLength counts only the bytes sent after the offset, so the offset is
                // added back; e.g. offset 500 with 1500 bytes left gives total 2000.
                long total = offset + body.contentLength();
                long current = offset;
                // Starts at -1 so the first chunk always emits, even at 0 percent.
                int lastProgress = -1;
                byte[] buffer = new byte[8192];
                // With an offset the file is opened for append to continue a partial download;
                // otherwise it is truncated.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(path), offset > 0)) {
                    // Stops early when the subscriber disposes, so a cancelled download stops
                    // reading.
                    for (int n; (n = in.read(buffer)) != -1 && !emitter.isDisposed(); ) {
                        out.write(buffer, 0, n);
                        current += n;
                        // With total 2000 and current 1000 this gives 50. An unknown length makes
                        // total not positive, so progress stays 0.
                        int progress = total > 0 ? (int) (current * 100 / total) : 0;
                        // Emits only when the whole percent changes, at most 101 events however
                        // large the file.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            emitter.onNext(new ProgressResult<String>(progress, current, total, null));
                        }
                    }
                }
                // The last event alone carries the path, at 100 percent.
                emitter.onNext(new ProgressResult<>(100, current, total, path));
                emitter.onComplete();
            }
        });
        // Without a scheduler the download runs on the thread that subscribes.
        return new HttpObservable<>(scheduler == null ? source : source.subscribeOn(scheduler));
    }

    /**
     * Sends the request and returns its response, whatever its status.
     */
    static Response call(HttpRequest request) throws IOException {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        Map<String, Object> params = request.getParams();
        if (request.getBody() == HttpRequest.Body.QUERY) {
            // HttpUrl.get throws on a URL it cannot parse, before anything is sent.
            HttpUrl.Builder url = HttpUrl.get(request.getUrl()).newBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Values are turned into text by ParamUtil and encoded by HttpUrl, so the map
                // holds raw values.
                url.addQueryParameter(param.getKey(), ParamUtil.toParam(param.getValue()));
            }
            builder.url(url.build()).get();
        } else {
            builder.url(request.getUrl()).post(body(request));
        }
        Response response = CLIENT.newCall(builder.build()).execute();
        // Logs after the call returns, so a failed connection is not logged here.
        if (debug || ConfigHelper.isTagged(request.getTag())) {
            ConfigHelper.log(TAG, request.getUrl() + " " + params + " -> " + response.code());
        }
        // Reported for every response, including error codes.
        ConfigHelper.onResponse(request.getUrl(), response.code());
        return response;
    }

    private static RequestBody body(HttpRequest request) {
        Map<String, Object> params = request.getParams();
        // JSON serializes a copy of the parameters, so the request's own map is left unchanged.
        if (request.getBody() == HttpRequest.Body.JSON) {
            // org.json values (a JSONArray of ids, of options) go as the JSON they hold.
            Map<String, Object> values = new LinkedHashMap<>(params);
            for (Map.Entry<String, Object> param : values.entrySet()) {
                if (param.getValue() instanceof JSONArray || param.getValue() instanceof JSONObject) {
                    // Changing an entry's value does not alter the map's structure, so it is
                    // allowed while iterating.
                    param.setValue(JsonParser.parseString(param.getValue().toString()));
                }
            }
            return RequestBody.create(GsonUtils.toJson(values), MediaType.get("application/json; charset=utf-8"));
        }
        // Without files the params go URL-encoded; with files the request turns multipart.
        if (request.getFiles().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.add(param.getKey(), ParamUtil.toParam(param.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // In multipart each param goes as a plain text part next to the files.
            multipart.addFormDataPart(param.getKey(), ParamUtil.toParam(param.getValue()));
        }
        for (Map.Entry<String, File> file : request.getFiles().entrySet()) {
            // Each file part is named by its map key and carries the file name, sent as generic
            // binary.
            multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(file.getValue(), MediaType.get("application/octet-stream")));
        }
        return multipart.build();
    }
}
