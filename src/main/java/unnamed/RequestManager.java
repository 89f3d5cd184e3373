package unnamed;

import android.content.Context;

/**
 * Starts and tracks the image loads of a context.
 */
public class RequestManager {
    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }
}
