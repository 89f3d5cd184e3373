/*
 * Factory that builds a non-null SharedMarker for a Context and FilterItem.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface MarkerProvider {
    @NonNull
    SharedMarker createMarker(@NonNull Context context, @NonNull FilterItem filterItem);
}
