package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A data source on a cache, made of the sources in its list, in order.
 */
public class DataSourceBase {
    protected final Context context;
    protected final DataCache cache;
    protected final List<DataSourceBase> sources = new ArrayList<>();

    public DataSourceBase(Context context, DataCache cache) {
        this.context = context;
        this.cache = cache;
    }
}
