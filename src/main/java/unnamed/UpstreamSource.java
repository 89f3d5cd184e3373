package unnamed;

/**
 * Where a data source reads what its cache does not hold.
 */
public interface UpstreamSource {
}
