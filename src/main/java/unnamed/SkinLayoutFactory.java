/*
 * A LayoutInflater.Factory2 that builds views through a lazily created SkinCompatViewInflater and
 * records each inflated Skinnable view by weak reference. applySkin later walks those references
 * and re-skins every view that is still reachable. Before each view is created, each hook
 * registered with SkinManager may supply a context for the inflater. Both onCreateView overloads
 * share createSkinView and the same tracking.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * layoutFactory
 */

public class SkinLayoutFactory implements LayoutInflater.Factory2 {


    /**
     * Weak references let inflated views be collected. Copy-on-write lets onCreateView add entries
     * while applySkin iterates.
     */
    private List<WeakReference<Skinnable>> skinViews = new CopyOnWriteArrayList<>();
    /**
     * Context captured at creation; it is given to every skin hook in place of the inflation
     * context.
     */
    private final Context context;
    /**
     * Created on the first createSkinView call and reused for later views.
     */
    private SkinCompatViewInflater viewInflater;

    private SkinLayoutFactory(Context context) {
        this.context = context;
    }

    /**
     * Only way to build a factory, as the constructor is private.
     */
    public static SkinLayoutFactory create(Context context) {
        return new SkinLayoutFactory(context);
    }

    /**
     * Runs on the caller's thread; collected views are skipped, but their references stay in the
     * list.
     */
    public void applySkin() {
        if (skinViews == null || skinViews.isEmpty()) {
            return;
        }
        for (WeakReference<Skinnable> skinnableWeakReference :
                skinViews) {
            if (skinnableWeakReference != null
                    && skinnableWeakReference.get() != null) {
                skinnableWeakReference.get().applySkin();
            }
        }
    }

    public View createSkinView(View parent, final String name, Context context, AttributeSet attrs) {
        if (viewInflater == null) {
            viewInflater = new SkinCompatViewInflater();
        }

        for (SkinHook skinHook : SkinManager.getInstance().getSkinHooks()) {
            // Each hook gets the factory's own context, not one returned by an earlier hook, so
            // the last non-null result wins; with no such result the inflation context is kept.
            Context hookContext = skinHook.createContext(this.context, parent, attrs);
            if (hookContext != null) {
                context = hookContext;
            }
        }

        return viewInflater.createView(parent, name, context, attrs);
    }


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = createSkinView(parent, name, context, attrs);
        // Returning null lets LayoutInflater create the view itself. Only Skinnable views are
        // tracked for applySkin.
        if (view == null) return null;
        if (view instanceof Skinnable) {
            skinViews.add(new WeakReference<>((Skinnable) view));
        }
        return view;
    }

    /**
     * Overload without a parent view; it passes null as the parent and tracks views the same way
     * as the four-argument version.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = createSkinView(null, name, context, attrs);
        if (view == null) return null;
        if (view instanceof Skinnable) {
            skinViews.add(new WeakReference<>((Skinnable) view));
        }
        return view;
    }
}
