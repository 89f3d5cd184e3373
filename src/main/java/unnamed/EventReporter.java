/*
 * Reports one event given its id, user, category, action and label.
 */
package unnamed;

public interface EventReporter {
    void reportEvent(boolean includeUserData, String eventId, String userId, String category, String action, String label);
}
