package unnamed;

import java.util.Map;

/**
 * A way of signing a request: it adds its signature to the request's headers.
 */
public interface SignStrategy {

    String getName();

    Map<String, Object> applySignature(String url, Map<String, Object> headerMap, String token, long currentTime, long timeSlot);
}
