package unnamed;

/**
 * What an ItemCallback receives.
 */
public class ItemEvent {
}
