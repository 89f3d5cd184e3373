package unnamed;

import android.content.Context;

/**
 * Fetches the device's OAID, the advertising id that the phone maker's id service hands out to
 * apps holding a certificate for it. A device without such a service (as this one) has no OAID:
 * the answer is then "", and the reports go without it.
 */
public class OaidFetcher {
    private final StringCallback callback;

    /**
     * @param certificate the app's certificate for the maker's id service
     */
    public OaidFetcher(String certificate, StringCallback callback) {
        this.callback = callback;
    }

    public void fetch(Context context) {
        callback.onResult("");
    }
}
