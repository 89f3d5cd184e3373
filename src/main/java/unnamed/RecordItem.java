package unnamed;

import android.text.TextUtils;

/**
 * One domain's probe: how long it took to answer, in milliseconds.
 */
public class RecordItem {

    private final String domain;
    private final long timeConsume;

    public RecordItem(String domain, long timeConsume) {
        this.domain = domain;
        this.timeConsume = timeConsume;
    }

    public String getDomain() {
        return domain;
    }

    public long getTimeConsume() {
        return timeConsume;
    }

    /**
     * A record without a domain names nothing to report.
     */
    public boolean shouldReport() {
        return !TextUtils.isEmpty(domain);
    }
}
