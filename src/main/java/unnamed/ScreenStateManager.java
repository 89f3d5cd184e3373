/*
 * Process-wide registry that fans screen-on, screen-off and user-present events out to registered
 * ScreenListener objects. Listeners are called in registration order on the dispatching thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ScreenStateManager {

    private static ScreenStateManager instance;

    /**
     * Duplicates are allowed: a listener registered twice is called twice per event, and
     * unRegisterListener removes only one occurrence.
     */
    private List<ScreenListener> listeners = new ArrayList<>();

    private ScreenStateManager() {

    }

    public static ScreenStateManager getInstance() {
        if (instance == null) {

            synchronized (ScreenStateManager.class) {
                if (instance == null) {
                    instance = new ScreenStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Listeners must not register or unregister from inside a callback, because changing the list
     * during this for-each loop throws ConcurrentModificationException.
     */
    public void dispatchScreenOff() {
        if (listeners != null) {
            for (ScreenListener listener : listeners) {
                listener.onScreenOff();
            }
        }
    }

    public void dispatchScreenOn() {
        if (listeners != null) {
            for (ScreenListener listener : listeners) {
                listener.onScreenOn();
            }
        }
    }

    public void dispatchUserPresent() {
        if (listeners != null) {
            for (ScreenListener listener : listeners) {
                listener.userPresent();
            }
        }
    }

    public void registerListener(ScreenListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(ScreenListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }


    public interface ScreenListener {
        void onScreenOn();

        void onScreenOff();

        void userPresent();
    }
}
