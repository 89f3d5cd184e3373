/*
 * Callback receiving a Fragment together with an int event type.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentActionListener {
    void onFragmentEvent(Fragment fragment, int eventType);
}
