package unnamed;

/**
 * All three callbacks are no-ops, so a subclass can override only those it needs.
 */
public class DefaultViewCallbacks extends AnimatedColorHolder {
    @Override // unnamed.AnimatedColorHolder
    public void onColorQueueEnd() {
    }

    @Override // unnamed.AnimatedColorHolder
    public void onColorQueueStart() {
    }

    @Override // unnamed.AnimatedColorHolder
    public void onFrameChanged() {
    }
}
