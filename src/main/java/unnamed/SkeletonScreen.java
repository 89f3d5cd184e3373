/*
 * Shows a placeholder layout in place of a target view, optionally wrapped in a shimmer animation.
 * The Builder collects the layout and shimmer settings, and build creates the screen and shows it
 * at once. SkeletonHelper does the actual showing and hiding, while hide stops any shimmer before
 * delegating. The target must already have a parent when show runs, otherwise nothing is shown.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.ethanhua.skeleton.R;
import com.ethanhua.skeleton.ShimmerLayout;

/**
 * 骨架屏控件
 */

public class SkeletonScreen implements Hideable {
    private static final String TAG = "SkeletonScreen";
    private final View targetView;
    private final int layoutId;
    private final SkeletonHelper skeletonHelper;

    private final boolean shimmerEnabled;
    private final int shimmerDuration;
    private final int shimmerAngle;
    private final int shimmerColor;

    /**
     * Copies the settings from the builder and wraps the target view in a SkeletonHelper that
     * later swaps the skeleton in and out.
     */
    private SkeletonScreen(Builder builder) {
        this.targetView = builder.targetView;
        this.layoutId = builder.layoutId;
        this.shimmerEnabled = builder.shimmerEnabled;
        this.shimmerDuration = builder.shimmerDuration;
        this.shimmerAngle = builder.shimmerAngle;
        this.shimmerColor = builder.shimmerColor;
        this.skeletonHelper = new SkeletonHelper(builder.targetView);
    }

    /**
     * 创建带有动画遮罩的骨架屏
     */
    private ShimmerLayout createShimmerLayout(ViewGroup parentView) {
        // The view is inflated against parentView so its layout params are resolved, but it is not
        // attached to it.
        ShimmerLayout shimmerLayout = (ShimmerLayout) LayoutInflater.from(targetView.getContext()).inflate(R.layout.layout_shimmer, parentView, false);
        shimmerLayout.setShimmerColor(shimmerColor);
        shimmerLayout.setShimmerAngle(shimmerAngle);
        shimmerLayout.setShimmerAnimationDuration(shimmerDuration);
        // The content is inflated against the shimmer layout. If it gets layout params, they are
        // moved to the shimmer so the wrapper is sized like the content; otherwise the shimmer
        // keeps its own.
        View contentView = LayoutInflater.from(targetView.getContext()).inflate(layoutId, shimmerLayout, false);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        if (layoutParams != null) {
            shimmerLayout.setLayoutParams(layoutParams);
        }
        shimmerLayout.addView(contentView);
        // The shimmer starts now and on every attach, and stops on every detach, so reattaching the
        // view starts it again.
        shimmerLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shimmerLayout.startShimmerAnimation();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                shimmerLayout.stopShimmerAnimation();
            }
        });
        shimmerLayout.startShimmerAnimation();
        return shimmerLayout;
    }

    /**
     * 构建骨架屏
     */
    private View createSkeletonView() {
        View skeletonView;
        ViewParent viewParent = targetView.getParent();
        // With no parent, this logs an error and returns null, and show then does nothing.
        if (viewParent == null) {
            Log.e(TAG, "the source view have not attach to any view");
            return null;
        }
        ViewGroup parentView = (ViewGroup) viewParent;

        if (shimmerEnabled) {
            skeletonView = createShimmerLayout(parentView);
        } else {
            skeletonView = LayoutInflater.from(targetView.getContext()).inflate(layoutId, parentView, false);
        }
        return skeletonView;
    }

    public void show() {
        // Each call inflates a new skeleton view.
        View skeletonView = createSkeletonView();
        if(null != skeletonView){
            skeletonHelper.show(skeletonView);
        }
    }

    @Override
    public void hide() {
        // Only a shimmer skeleton needs its shimmer stopped before hiding; a plain inflated view is
        // hidden directly.
        if (skeletonHelper.getView() instanceof ShimmerLayout) {
            ((ShimmerLayout) skeletonHelper.getView()).stopShimmerAnimation();
        }
        skeletonHelper.hide();
    }

    public static class Builder {

        private final View targetView;
        /**
         * layoutId stays 0 unless setLayoutRes is called before build.
         */
        private int layoutId;
        /**
         * Defaults are shimmer on, a duration of 1000, an angle of 20, and the color resource
         * shimmer_color resolved in the constructor.
         */
        private boolean shimmerEnabled = true;
        private int shimmerDuration = 1000;
        private int shimmerAngle = 20;
        private int shimmerColor;

        public Builder(View targetView) {
            this.targetView = targetView;
            shimmerColor = ContextCompat.getColor(targetView.getContext(), R.color.shimmer_color);
        }

        /**
         * The 0 to 30 range is only an annotation and is not checked at runtime.
         */
        public Builder setShimmerAngle(@IntRange(from = 0, to = 30) int angle) {
            this.shimmerAngle = angle;
            return this;
        }

        public Builder setShimmerColor(@ColorRes int shimmerColor) {
            // The color resource is resolved immediately against the target view's context, so the
            // field holds a color value, not a resource id.
            this.shimmerColor = ContextCompat.getColor(targetView.getContext(), shimmerColor);
            return this;
        }

        public Builder setShimmerDuration(int duration) {
            this.shimmerDuration = duration;
            return this;
        }

        public Builder setLayoutRes(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setShimmerEnabled(boolean shimmerEnabled) {
            this.shimmerEnabled = shimmerEnabled;
            return this;
        }

        /**
         * Building also shows the skeleton, so the target view needs a parent at this point.
         */
        public SkeletonScreen build() {
            SkeletonScreen skeletonScreen = new SkeletonScreen(this);
            skeletonScreen.show();
            return skeletonScreen;
        }
    }
}
