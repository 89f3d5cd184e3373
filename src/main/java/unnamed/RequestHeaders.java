/*
 * Builds a fixed header map for image requests, seeded only with the system User-Agent; build()
 * copies the builder's map into an unmodifiable one, so each provider keeps its own snapshot.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the headers image requests go out with.
 */
public final class RequestHeaders {
    private RequestHeaders() {
    }

    public static final class Builder {
        private final Map<String, String> headers = new HashMap<>();

        /**
         * Starts with the system's User-Agent, its characters outside printable ASCII as '?'.
         */
        public Builder() {
            String agent = System.getProperty("http.agent");
            // A missing or empty property adds no User-Agent header at all.
            if (!TextUtils.isEmpty(agent)) {
                StringBuilder sanitized = new StringBuilder(agent.length());
                for (char c : agent.toCharArray()) {
                    // Keeps tab and the characters 0x20 to 0x7E, so the header value stays ASCII;
                    // for example, 'é' (U+00E9) becomes '?'.
                    sanitized.append((c > '\u001f' || c == '\t') && c < '\u007f' ? c : '?');
                }
                headers.put("User-Agent", sanitized.toString());
            }
        }

        public HeaderProvider build() {
            final Map<String, String> built = Collections.unmodifiableMap(new HashMap<>(headers));
            return new HeaderProvider() {
                @Override
                public Map<String, String> getHeaders() {
                    return built;
                }
            };
        }
    }
}
