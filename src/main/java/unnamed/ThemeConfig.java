package unnamed;

/**
 * Theme settings; dimensionResolver computes the dimensions ResolverUtils resolves.
 */
public class ThemeConfig {

    public ContextDimensionProvider dimensionResolver;
}
