package unnamed;

import android.view.View;

/**
 * Callback reporting a click on an item's View together with its position.
 */
public interface ItemViewClickListener {
   void onItemClick(View view, int position);
}
