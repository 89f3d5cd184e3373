/*
 * Drives view helpers on a Robolectric activity: ViewStateManager with ViewAction placeholders
 * that swap a view's look for a shimmer or plain color and later restore it, SkeletonScreen
 * standing in for a target view inside its parent, an OptionsPickerView worked by simulated
 * touches, and SkinLayoutFactory creating skinned views. Placeholder tests register one action,
 * call applyAll, then reset(false), and check that each saved property came back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.ethanhua.skeleton.ShimmerLayout;
import com.github.skin.constraint.SkinCompatConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LibViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void placeholderStartsAnimatedBackgroundAndRestoreStopsItAndPutsTextBack() {
        TextView view = new TextView(activity);
        view.setTextColor(Color.RED);
        ColorDrawable ownBackground = new ColorDrawable(Color.BLUE);
        view.setBackground(ownBackground);
        View[] attachedTo = new View[1];
        boolean[] released = new boolean[1];
        // Overrides call super so the real shimmer runs while the test records which view it was
        // attached to and whether it was released.
        AnimatedDrawable shimmer = new AnimatedDrawable() {
            @Override
            protected void attachToView(View v) {
                attachedTo[0] = v;
                super.attachToView(v);
            }

            @Override
            public void releaseResources() {
                released[0] = true;
                super.releaseResources();
            }
        };
        ViewStateManager manager = new ViewStateManager();
        manager.register(new ViewAction(view, null, shimmer, 0, 0, 0));

        // Applying sets the shimmer as background and the text color to 0, so the text no longer
        // shows.
        manager.applyAll();
        assertSame(shimmer, view.getBackground());
        assertEquals(0, view.getCurrentTextColor());
        assertSame(view, attachedTo[0]);

        // Reset releases the shimmer and restores the red text color and the very background
        // object set before.
        manager.reset(false);
        assertTrue(released[0]);
        assertEquals(Color.RED, view.getCurrentTextColor());
        assertSame(ownBackground, view.getBackground());
    }

    @Test
    public void placeholderOnAnImageGivesItsImageAndBackgroundBack() {
        ImageView view = new ImageView(activity);
        Drawable image = new ColorDrawable(Color.BLUE);
        Drawable background = new ColorDrawable(Color.GREEN);
        view.setImageDrawable(image);
        view.setBackground(background);
        ViewStateManager manager = new ViewStateManager();
        // No shimmer is given, yet the image is still cleared while the placeholder is on.
        manager.register(new ViewAction(view, null, null, 0, 0, 0));

        manager.applyAll();
        assertNull(view.getDrawable());
        manager.reset(false);
        assertSame(image, view.getDrawable());
        assertSame(background, view.getBackground());
    }

    @Test
    public void placeholderWithoutBackgroundShowsDefaultColor() {
        View view = new View(activity);
        ViewStateManager manager = new ViewStateManager();
        manager.register(new ViewAction(view, null, null, 0, 0, 0));
        manager.applyAll();
        // A view without a background of its own gets a ColorDrawable of the shared default color.
        assertEquals(PlaceholderDefaults.defaultBackgroundColor, ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void skeletonTakesTargetsPlaceUntilHidden() {
        FrameLayout parent = new FrameLayout(activity);
        // A sibling at index 0 shows that the skeleton takes the target's own index, 1, not the
        // end.
        parent.addView(new View(activity));
        TextView target = new TextView(activity);
        parent.addView(target);

        SkeletonScreen skeleton = new SkeletonScreen.Builder(target).setLayoutRes(android.R.layout.simple_list_item_1).build();
        assertTrue(parent.getChildAt(1) instanceof ShimmerLayout);
        assertNull(target.getParent());

        // Hiding puts the target back at index 1 in place of the skeleton, so the count stays 2.
        skeleton.hide();
        assertSame(target, parent.getChildAt(1));
        assertEquals(2, parent.getChildCount());
    }

    private static void drag(View view, float fromY, float toY) {
        // All three events share one timestamp and x of 10; only the vertical position changes.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void optionsPickerHandsTheTurnedWheelsItemsToSubmit() {
        int[] chosen = new int[3];
        PickerOptions options = new PickerOptions(activity);
        // The first wheel starts at index 2 and is not touched, so 2 comes back for it.
        options.option1 = 2;
        options.optionsSelectListener = (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        };
        OptionsPickerView<String> picker = new OptionsPickerView<>(options);
        // A null third list hides the third wheel, which then reports 0.
        picker.setItems(Arrays.asList("a", "b", "c", "d"), Arrays.asList("x", "y", "z"), null);
        picker.show(null);
        ViewGroup wheels = (ViewGroup) picker.findViewById(R.id.optionspicker);
        assertEquals(View.GONE, wheels.getChildAt(2).getVisibility());

        WheelView second = (WheelView) wheels.getChildAt(1);
        // Dragging up from y 300 by this distance turns the second wheel from index 0 to index 2,
        // as the submitted values show.
        drag(second, 300, 300 - 2.2f * 1.6f * 18 * activity.getResources().getDisplayMetrics().scaledDensity);
        picker.findViewById(R.id.btnSubmit).performClick();
        assertArrayEquals(new int[]{2, 2, 0}, chosen);
        // After submit, the picker's root, three parents above the wheels, is detached, so the
        // picker has dismissed itself.
        assertNull(((View) picker.findViewById(R.id.optionspicker).getParent().getParent().getParent()).getParent());
    }

    @Test
    public void skinFactoryCreatesViewsOfRegisteredInflatersOnly() {
        SkinManager.getInstance().addInflater(new SkinConstraintInflater());
        SkinLayoutFactory factory = SkinLayoutFactory.create(activity);
        assertTrue(factory.onCreateView(null, "androidx.constraintlayout.widget.ConstraintLayout", activity, null) instanceof SkinCompatConstraintLayout);
        // A name that no registered inflater handles gives null, which in a layout inflater
        // factory leaves creation to the inflater itself.
        assertNull(factory.onCreateView("TextView", activity, null));
    }
}
