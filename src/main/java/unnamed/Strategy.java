package unnamed;

/**
 * How a BatchController drives its items.
 */
public interface Strategy {
}
