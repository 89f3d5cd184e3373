package unnamed;

import android.content.Context;

/**
 * What the app hands its libraries: its context and its session's settings.
 */
public interface ContextHolder {

    SessionConfig getConfig();

    Context getContext();
}
