package unnamed;

/**
 * The registry a ResourceLoaderFactory may build other loaders from; none of its members is
 * used by the loaders here.
 */
public class LoaderOptions {
}
