package unnamed;

import android.content.Context;

/**
 * The first source of a composite: the cache, filled from upstream.
 */
public class PrimarySource extends DataSourceBase {
    private final UpstreamSource upstream;

    public PrimarySource(Context context, DataCache cache, UpstreamSource upstream) {
        super(context, cache);
        this.upstream = upstream;
    }
}
