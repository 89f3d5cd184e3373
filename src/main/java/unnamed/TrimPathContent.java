package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the start, end and offset animations of a trim path and relays their changes to its own
 * listeners.
 */
public class TrimPathContent implements AnimationContent, KeyframeAnimation.Listener {
    private final ShapeTrimPath.Type type;
    private final KeyframeAnimation<?, Float> startAnimation;
    private final KeyframeAnimation<?, Float> endAnimation;
    private final KeyframeAnimation<?, Float> offsetAnimation;
    private final String name;
    private final boolean hidden;

    private final List<KeyframeAnimation.Listener> listeners = new ArrayList<>();

    public TrimPathContent(com.airbnb.lottie.model.layer.a layer, ShapeTrimPath trimPath) {
        this.name = trimPath.c();
        this.hidden = trimPath.g();
        this.type = trimPath.f();
        this.startAnimation = trimPath.e().a();
        this.endAnimation = trimPath.b().a();
        this.offsetAnimation = trimPath.d().a();

        // The three animations are handed to the layer before this object subscribes to their
        // updates.
        layer.h(startAnimation);
        layer.h(endAnimation);
        layer.h(offsetAnimation);

        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // A change in any of the three animations notifies every listener, in the order they were
        // added.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Trim paths ignore neighbouring contents.
     */
    @Override
    public void setContents(List<AnimationContent> contentsBefore, List<AnimationContent> contentsAfter) {
        // Do nothing.
    }

    void addListener(KeyframeAnimation.Listener listener) {
        listeners.add(listener);
    }

    public KeyframeAnimation<?, Float> getEnd() {
        return endAnimation;
    }

    public KeyframeAnimation<?, Float> getOffset() {
        return offsetAnimation;
    }

    public KeyframeAnimation<?, Float> getStart() {
        return startAnimation;
    }

    ShapeTrimPath.Type getType() {
        return type;
    }

    public boolean isHidden() {
        return hidden;
    }
}
