package unnamed;

/**
 * The result one task of a MutexTaskControl hands in.
 */
public class TaskResult {
}
