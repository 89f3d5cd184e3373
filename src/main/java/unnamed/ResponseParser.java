package unnamed;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the API server's answer, {"code": 200, "msg": "...", "data": ...}, and gives its data as
 * the parser's type. A subclass made as `new ResponseParser<X>() {}` parses X.
 */
public class ResponseParser<T> {

    protected Type type;

    protected ResponseParser() {
        Type superclass = getClass().getGenericSuperclass();
        this.type = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    protected ResponseParser(Type type) {
        this.type = type;
    }

    /**
     * Data of a code-200 answer; any other code fails with that code and msg, unless the
     * configuration skips code checks. Null String data reads as the msg.
     */
    @SuppressWarnings("unchecked")
    public T convertResponse(Response response) throws IOException {
        NewsActionResult<T> result = GsonUtils.fromJson(getResponseString(response), ParameterizedTypes.of(NewsActionResult.class, type));
        if (result == null) {
            throw new ResponseParseException("data parse fail", response);
        }
        boolean skipCodeCheck = ConfigHelper.getConfig() != null && ConfigHelper.getConfig().isSkipCodeCheck();
        if (result.getCode() != 200 && !skipCodeCheck) {
            throw new ResponseParseException(String.valueOf(result.getCode()), result.getMsg(), response);
        }
        if (result.getData() == null && type == String.class) {
            return (T) String.valueOf(result.getMsg());
        }
        return result.getData();
    }

    /**
     * The body's text; an HTTP failure status fails with that status.
     */
    protected String getResponseString(Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                throw new ResponseParseException(String.valueOf(response.code()), response.message(), response);
            }
            return body.string();
        }
    }
}
