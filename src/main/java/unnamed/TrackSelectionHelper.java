package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class TrackSelectionHelper {

    /**
     * Every call throws UnsupportedOperationException; use createTrackSelections instead.
     */
    @Deprecated
    public static ExoTrackSelection createTrackSelection(ExoTrackSelection.Factory factory, TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks) {
        throw new UnsupportedOperationException();
    }

    /**
     * Builds one selection per definition through the factory, passing that definition's group and
     * tracks and the same bandwidth meter to each. The factory is told of no media period: it gets
     * a new period id on an empty timeline.
     */
    public static ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Factory trackSelectionFactory, ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter) {
        return TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions, (definition) -> {
            return trackSelectionFactory.createTrackSelections(new ExoTrackSelection.Definition[]{definition}, bandwidthMeter,
                    new MediaSource.MediaPeriodId(new Object()), Timeline.EMPTY)[0];
        });
    }
}
