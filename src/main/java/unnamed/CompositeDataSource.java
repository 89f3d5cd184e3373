/*
 * A DataSourceBase whose sources list gets a PrimarySource and then a SecondarySource. The
 * four-argument constructor builds both over the same context and cache, giving the upstream
 * source to the primary and the key factory to the secondary.
 */
package unnamed;

import android.content.Context;

public class CompositeDataSource extends DataSourceBase {
  private  PrimarySource primarySource;
  private  SecondarySource secondarySource;

  public CompositeDataSource(Context context, DataCache cache, UpstreamSource upstreamDataSource, CacheKeyFactory cacheKeyFactory) {
    this(
        context,
        cache,
        new PrimarySource(context,cache,upstreamDataSource),
        new SecondarySource(context,cache,cacheKeyFactory));
  }

  public CompositeDataSource(
      Context context,
      DataCache cache,
      PrimarySource primarySource,
      SecondarySource secondarySource) {
    super(context,cache);
    this.primarySource = primarySource;
    this.secondarySource = secondarySource;
    sources.add(primarySource);
    sources.add(this.secondarySource);
  }

}
