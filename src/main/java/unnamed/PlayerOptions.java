package unnamed;

/**
 * What a video player is initialised with.
 */
public class PlayerOptions {
}
