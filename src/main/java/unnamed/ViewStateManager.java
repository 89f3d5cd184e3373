/*
 * Switches registered views into a placeholder look and back. register keys each ViewAction by its
 * view. applyAll saves the view's background, image, or compound drawables and text colours into
 * the action's DrawableStateHolder, clears them, sets the action's background and starts its
 * animations. restore and reset put the saved state back. restore reads the holder that applyAll
 * creates, so on a view never applied it only clears the animation.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class ViewStateManager {
   /**
    * Keyed by view, so registering a second action for the same view replaces the first.
    */
   private Map<View, ViewAction> pending;

   public ViewStateManager() {
      this.initMap();
   }

   /**
    * Creates the holder lazily and stores it on the action, so every save step for one action
    * writes into the same holder.
    */
   private DrawableStateHolder stateOf(ViewAction action) {
      DrawableStateHolder stateHolder = action.getStateHolder();
      if (stateHolder == null) {
         stateHolder = new DrawableStateHolder();
         action.setStateHolder(stateHolder);
      }

      return stateHolder;
   }

   private void saveBackground(View view, ViewAction action) {
      if (view != null && action != null) {
         this.stateOf(action).setDefaultDrawable(view.getBackground());
      }

   }

   /**
    * The image drawable is saved, then both image and background are cleared so only the
    * placeholder background shows. saveBackground has already captured the background.
    */
   private void saveImage(ImageView view, ViewAction action) {
      if (view != null && action != null) {
         this.stateOf(action).setSelectedDrawable(view.getDrawable());
         view.setImageDrawable(null);
         ViewUtils.setBackground(view, null);
      }

   }

   /**
    * getCompoundDrawables returns left, top, right, bottom, and these go into the pressed,
    * disabled, checked and hovered slots. restoreText reads the slots back in the same order, so
    * every drawable returns to its own side.
    */
   private void saveText(TextView view, ViewAction action) {
      if (view != null && action != null) {
         DrawableStateHolder stateHolder = this.stateOf(action);
         Drawable[] drawables = view.getCompoundDrawables();
         stateHolder.setPressedDrawable(drawables[0]);
         stateHolder.setDisabledDrawable(drawables[1]);
         stateHolder.setCheckedDrawable(drawables[2]);
         stateHolder.setHoveredDrawable(drawables[3]);
         stateHolder.setTintList(view.getTextColors());
         // Stores the same background that saveBackground already recorded.
         stateHolder.setDefaultDrawable(view.getBackground());
         view.setCompoundDrawables(null, null, null, null);
         // A colour of 0 is fully transparent, which hides the text while the placeholder shows.
         view.setTextColor(0);
      }

   }

   private void restoreBackground(View view, DrawableStateHolder holder) {
      if (view != null && holder != null) {
         ViewUtils.setBackground(view, holder.getDefaultDrawable());
      }

   }

   /**
    * Also restores the background, which restoreBackground then sets again to the same drawable.
    */
   private void restoreImage(ImageView view, DrawableStateHolder holder) {
      if (view != null && holder != null) {
         view.setImageDrawable(holder.getSelectedDrawable());
         ViewUtils.setBackground(view, holder.getDefaultDrawable());
      }

   }

   private void restoreText(TextView view, DrawableStateHolder holder) {
      if (view != null && holder != null) {
         view.setTextColor(holder.getTintList());
         view.setCompoundDrawables(holder.getPressedDrawable(), holder.getDisabledDrawable(), holder.getCheckedDrawable(), holder.getHoveredDrawable());
      }

   }

   private void applyState(ViewAction action) {
      if (action.getView() != null) {
         View view = action.getView();
         // Runs before the type-specific save, so it records the background before saveImage
         // clears it.
         this.saveBackground(view, action);
         // A view that is neither an ImageView nor a TextView keeps its content; only its
         // background is saved and replaced.
         if (view instanceof ImageView) {
            this.saveImage((ImageView)view, action);
         } else if (view instanceof TextView) {
            this.saveText((TextView)view, action);
         }

         // Precedence: drawable, drawable resource, color, color resource, then
         // PlaceholderDefaults.defaultBackgroundColor; a color value of 0 counts as unset.
         if (action.getBackgroundDrawable() != null) {
            ViewUtils.setBackground(view, action.getBackgroundDrawable());
         } else if (action.getBackgroundResId() != 0) {
            ViewUtils.setBackground(view, ViewUtils.getDrawable(view, action.getBackgroundResId()));
         } else if (action.getBackgroundColor() != 0) {
            view.setBackgroundColor(action.getBackgroundColor());
         } else if (action.getBackgroundColorResId() != 0) {
            view.setBackgroundColor(ViewUtils.getColor(view, action.getBackgroundColorResId()));
         } else {
            view.setBackgroundColor(PlaceholderDefaults.defaultBackgroundColor);
         }
      }

   }

   /**
    * Does nothing unless the action carries an animation.
    */
   private void startAnimation(ViewAction action) {
      if (action != null && action.getView() != null) {
         if (action.getAnimation() != null) {
            action.getView().startAnimation(action.getAnimation());
         }

      }
   }

   /**
    * Runs after applyState, so it inspects the placeholder background just set. Only an
    * AnimatedDrawable background is attached to the view.
    */
   private void runDrawableAnimation(ViewAction action) {
      if (action != null && action.getView() != null && action.getView().getBackground() != null) {
         if (action.getView().getBackground() instanceof AnimatedDrawable) {
            ((AnimatedDrawable)action.getView().getBackground()).attachToView(action.getView());
         }

      }
   }

   private void initMap() {
      // Synchronized, so single put and get calls from different threads do not corrupt the map.
      this.pending = Collections.synchronizedMap(new HashMap());
   }

   protected void register(ViewAction action) {
      if (this.pending == null) {
         this.initMap();
      }

      this.pending.put(action.getView(), action);
   }

   /**
    * Leaves the entry in the map, so a later applyAll can apply the placeholder again.
    */
   protected void restore(View view) {
      ViewAction action = this.pending.get(view);
      if (view != null && action != null) {
         // Stops any animation that startAnimation began on this view.
         view.clearAnimation();
         // Releases the animated placeholder before the background is replaced, while it is still
         // reachable as the view's background.
         if (view.getBackground() != null && view.getBackground() instanceof AnimatedDrawable) {
            ((AnimatedDrawable)view.getBackground()).releaseResources();
         }

         if (view instanceof TextView) {
            this.restoreText((TextView)view, action.getStateHolder());
         } else if (view instanceof ImageView) {
            this.restoreImage((ImageView)view, action.getStateHolder());
         }

         // Runs last, so the saved default background is what the view ends up with.
         this.restoreBackground(view, action.getStateHolder());
      }
   }

   /**
    * Restores every registered view. With clear false the entries stay, so a later applyAll
    * reapplies the same actions.
    */
   protected void reset(boolean clear) {
      if (this.pending != null && !this.pending.isEmpty()) {
         Iterator iterator = this.pending.keySet().iterator();

         while(iterator.hasNext()) {
            View view = (View)iterator.next();
            this.restore(view);
         }

         if (clear) {
            this.pending.clear();
         }

      }
   }

   /**
    * Each call saves the view's current state again. Calling it twice without restoring first
    * therefore records the placeholder look as the state to restore; an ImageView, for example,
    * would save a null image.
    */
   protected void applyAll() {
      if (this.pending != null && !this.pending.isEmpty()) {
         Iterator iterator = this.pending.values().iterator();

         while(iterator.hasNext()) {
            ViewAction entry = (ViewAction)iterator.next();
            // Saving and applying the background comes first, so both animation steps act on the
            // placeholder background.
            this.applyState(entry);
            this.startAnimation(entry);
            this.runDrawableAnimation(entry);
         }

      }
   }
}
