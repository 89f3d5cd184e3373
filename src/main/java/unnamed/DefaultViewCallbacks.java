/*
 * Gives empty bodies to these three AnimatedColorHolder callbacks, so they do nothing.
 */
package unnamed;

public class DefaultViewCallbacks extends AnimatedColorHolder {
    @Override
    public void onColorQueueEnd() {
    }

    @Override
    public void onColorQueueStart() {
    }

    @Override
    public void onFrameChanged() {
    }
}
