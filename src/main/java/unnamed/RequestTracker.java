package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Makes the targets that take a load's bitmap or drawable into an ImageView; the view's tag holds
 * the target's request.
 */
public class RequestTracker {
    public <R> ResultCollector<R> buildTarget(ImageView view, Class<R> resourceClass) {
        if (!Bitmap.class.isAssignableFrom(resourceClass) && !Drawable.class.isAssignableFrom(resourceClass)) {
            throw new IllegalArgumentException("Unhandled class: " + resourceClass);
        }
        return new ResultCollector<R>() {
            @Override
            public Request getRequest() {
                Object tag = view.getTag();
                return tag instanceof Request ? (Request) tag : null;
            }

            @Override
            public void setRequest(Request request) {
                view.setTag(request);
            }
        };
    }
}
