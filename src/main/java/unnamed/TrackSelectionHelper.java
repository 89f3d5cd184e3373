package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class TrackSelectionHelper {

    /**
     * Every call throws UnsupportedOperationException; use createTrackSelections instead.
     */
    @Deprecated
    public static TrackSelection createTrackSelection(TrackSelection.Factory factory, TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks) {
        throw new UnsupportedOperationException();
    }

    /**
     * Builds one selection per definition through the factory, passing that definition's group and
     * tracks and the same bandwidth meter to each.
     */
    public static TrackSelection[] createTrackSelections(TrackSelection.Factory trackSelectionFactory, TrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter) {
        return TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions, (definition) -> {
            return trackSelectionFactory.createTrackSelection(definition.group, bandwidthMeter, definition.tracks);
        });
    }
}
