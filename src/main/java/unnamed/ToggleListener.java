/*
 * Callback receiving an active flag and a manual flag on each toggle.
 */
package unnamed;

public interface ToggleListener {
    void onToggle(boolean isActive, boolean isManual);
}
