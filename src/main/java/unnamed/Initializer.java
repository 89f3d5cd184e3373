/*
 * Single-method hook that receives a Context and a FilterItem, both marked non-null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface Initializer {
    void initialize(@NonNull Context context, @NonNull FilterItem item);
}
