/*
 * Generic callback that delivers one list of element type T.
 */
package unnamed;

import java.util.List;

public interface ListCallback<T> {
    void onListLoaded(List<T> list);
}
