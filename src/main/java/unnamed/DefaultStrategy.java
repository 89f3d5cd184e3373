package unnamed;

/**
 * The strategy a BatchController starts with.
 */
public class DefaultStrategy implements Strategy {
}
