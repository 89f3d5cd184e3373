/*
 * Bundles one HTTP request's inputs with a slot for its outcome. The constructor fills a
 * RequestParams with the url, a non-null body and a positive try count, and creates an empty
 * ResponseData for whoever runs the request to fill in.
 */
package unnamed;

import android.text.TextUtils;

import com.scorenet.sncomponent.loglib.Logan;

import java.util.List;
import java.util.Map;

/**
 * Http请求参数封装
 */

public class AsyncHttpRequest {
    public RequestParams params;
    public ResponseData result;
    private final String tag = "AsyncHttpParameter";

    public AsyncHttpRequest(String url, String httpBody) {
        this(url, httpBody, 3);
    }

    public AsyncHttpRequest(String url, String httpBody, int tryCount) {
        // A non-positive tryCount is logged and replaced by 3; for example, -2 becomes 3, so a
        // request built here never starts with zero tries.
        if (tryCount <= 0) {
            Logan.w1(tag, "tryCount must bigger than 0,use default value");
            tryCount = 3;
        }
        params = new RequestParams();
        result = new ResponseData();
        params.url = url;
        params.tryCount = tryCount;
        // A null or empty body becomes "", so params.body is never null after construction.
        params.body = TextUtils.isEmpty(httpBody) ? "" : httpBody;
    }

    public class ResponseData {
        public int statusCode;
        public String content;
        public Map<String, List<String>> responseHeaders;
        /**
         * errorCode stays -1 until the executing code records an error.
         */
        public int errorCode = -1;
        public int elapsed;
    }

    public class RequestParams {
        public String url;
        public String method;
        public String body = "";
        public Map<String, String> headers;
        public int delay = 0;
        public int connectTimeout = 15000;
        public int readTimeout = 15000;
        public int tryCount = 3;       //最大尝试次数
        public int attempt = 0;
    }
}
