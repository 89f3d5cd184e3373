package unnamed;

import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.Viewport;

/**
 * Chart ViewportChangeListener that ignores every viewport change it receives.
 */
public class NoOpViewportListener implements ViewportChangeListener {
   public void onViewportChanged(Viewport viewport) {
   }
}
