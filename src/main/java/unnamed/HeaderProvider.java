/*
 * Supplies the header map for a request.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface HeaderProvider {
    /**
     * Returns an immutable empty map on every call.
     */
    @Deprecated
    public static final HeaderProvider EMPTY = new HeaderProvider() {
        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }
    };
    /**
     * A shared provider built from a RequestHeaders.Builder with no settings changed.
     */
    public static final HeaderProvider DEFAULT = new RequestHeaders.Builder().build();

    Map<String, String> getHeaders();
}
