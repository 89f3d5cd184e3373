package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the API server: URL, parameters, files and headers, and how they are sent.
 * Its kinds are UrlRequest (GET), MediaRequest (JSON body), FileRequest and HyRequest (form).
 */
public class HttpRequest {

    /**
     * How the parameters travel: in the query, as a form (multipart when files are added), or as
     * a JSON object.
     */
    public enum Body { QUERY, FORM, JSON }

    private String url;
    private final Body body;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String tag;

    protected HttpRequest(String url, Body body) {
        this.url = url;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Body getBody() {
        return body;
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public void addParams(Map<? extends String, ?> values) {
        params.putAll(values);
    }

    public void addFile(String key, File file) {
        files.put(key, file);
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, File> getFiles() {
        return files;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
