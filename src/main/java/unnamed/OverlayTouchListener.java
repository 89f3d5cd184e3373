package unnamed;

/**
 * The pop-up layer's touch rule for ScoreOverlayHelper's layer: touches off its pop-ups go
 * through.
 */
public class OverlayTouchListener extends PenetrateTouchListener {
    /**
     * The helper's pop-ups are the layer's children, so the layer alone tells where they are.
     */
    public OverlayTouchListener(ScoreOverlayHelper helper) {
    }
}
