package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Reads the whole answer as the type, without unwrapping its data; String gives the raw text.
 */
public class BeanParser<T> extends ResponseParser<T> {

    public BeanParser(Type type) {
        super(type);
    }

    public static <T> BeanParser<T> of(Class<T> type) {
        return new BeanParser<>(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(Response response) throws IOException {
        String text = getResponseString(response);
        return type == String.class ? (T) text : GsonUtils.<T>fromJson(text, type);
    }
}
