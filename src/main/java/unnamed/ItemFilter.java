package unnamed;

import androidx.annotation.NonNull;

/**
 * Predicate deciding whether a non-null FilterItem passes the filter.
 */
public interface ItemFilter {
   boolean matches(@NonNull FilterItem item);
}
