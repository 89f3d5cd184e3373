/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on this
 * machine (127.0.0.1) answering the app's requests in the server's JSON shape,
 * {"code": 200, "msg": "success", "data": ...}. What the app sends is kept in memory and answers
 * are computed from it; lists only a server would know (matches, odds, anchors ...) come from the
 * JSON data file it is started with. Each area of the app registers its endpoints in an
 * *Endpoints class of this package.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {

    /**
     * Answers one request: what it returns is the answer's data (bytes are sent as they are).
     */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /**
     * A failed request: the answer carries this code and message.
     */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * One request: its path and its parameters, from the query, a form or a JSON body alike.
     */
    public static final class Call {
        public final String path;
        public final Map<String, String> params = new TreeMap<>();
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /** The files of a multipart form, by field name. */
        public final Map<String, byte[]> files = new TreeMap<>();

        Call(String path) {
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null) {
                throw new ApiError(400, "缺少参数 " + name);
            }
            return value;
        }

        public String param(String name, String defaultValue) {
            return params.getOrDefault(name, defaultValue);
        }

        public String header(String name) {
            return headers.get(name);
        }

        /**
         * The part of the path after the given prefix ("/a/b/7" after "/a/b/" is "7").
         */
        public String tail(String prefix) {
            return path.substring(prefix.length());
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonObject data;
    /** The data file's folder: files the server serves (videos ...) are read from there. */
    private final File folder;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    private ApiServer(JsonObject data, File folder) throws IOException {
        this.data = data;
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.server.createContext("/", this::serve);
        this.server.start();
    }

    /**
     * Starts a server with the lists of the given data file, on a free port of 127.0.0.1.
     */
    public static ApiServer start(File dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        ApiServer server = new ApiServer(data, dataFile.getAbsoluteFile().getParentFile());
        // Each area's endpoints, one line a group.
        FollowEndpoints.register(server);
        UserEndpoints.register(server);
        MatchEndpoints.register(server);
        ReportEndpoints.register(server);
        NewsEndpoints.register(server);
        LiveEndpoints.register(server);
        DetailEndpoints.register(server);
        PushEndpoints.register(server);
        BlockEndpoints.register(server);
        CommonEndpoints.register(server);
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Routes a path to a handler; a path ending in "/" takes every path below it.
     */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * A list or object of the data file, by its key; null when the file has none.
     */
    public JsonElement data(String key) {
        return data.get(key);
    }

    /**
     * The bytes of a file under the data file's folder, by its path there.
     */
    public byte[] file(String path) throws IOException {
        File file = new File(folder, path);
        if (!file.isFile()) {
            throw new ApiError(404, "文件不存在");
        }
        return Files.readAllBytes(file.toPath());
    }

    /**
     * The uid of the user signed in with the call's token, as the user info endpoint tells it;
     * null for a guest.
     */
    public String uid(Call call) throws Exception {
        try {
            return ((JsonObject) routes.get("/uc/api/user/info").handle(call)).get("uid").getAsString();
        } catch (ApiError e) {
            return null;
        }
    }

    private Handler find(String path) {
        Handler handler = routes.get(path);
        String best = null;
        for (String route : routes.keySet()) {
            if (handler == null && route.endsWith("/") && path.startsWith(route) && (best == null || route.length() > best.length())) {
                best = route;
            }
        }
        return handler != null ? handler : best == null ? null : routes.get(best);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange.getRequestURI().getPath());
        call.headers.putAll(flatten(exchange.getRequestHeaders()));
        parse(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] raw = read(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                call.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), type, call);
        } else {
            parse(body, call.params);
        }
        JsonObject answer = new JsonObject();
        Handler handler = find(call.path);
        try {
            if (handler == null) {
                throw new ApiError(404, "没有这个接口 " + call.path);
            }
            Object result = handler.handle(call);
            if (result instanceof byte[]) {
                exchange.sendResponseHeaders(200, ((byte[]) result).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write((byte[]) result);
                }
                return;
            }
            answer.addProperty("code", 200);
            answer.addProperty("msg", "success");
            answer.add("data", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        } catch (ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            answer.addProperty("code", 500);
            answer.addProperty("msg", String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> flatten(Map<String, java.util.List<String>> headers) {
        Map<String, String> flat = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, java.util.List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                flat.put(e.getKey(), e.getValue().get(0));
            }
        }
        return flat;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * Text fields of a multipart form (its bytes as ISO-8859-1 text); a file field gives its file
     * name, and its bytes go to the call's files.
     */
    private static void parseMultipart(String body, String type, Call call) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : body.split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            int fileAt = part.indexOf("filename=\"");
            boolean file = fileAt >= 0 && fileAt < headerEnd;
            String value = file ? part.substring(fileAt + 10, part.indexOf('"', fileAt + 10))
                    : part.substring(headerEnd + 4).replaceAll("\r\n$", "");
            if (file) {
                call.files.put(name, part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
            call.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
