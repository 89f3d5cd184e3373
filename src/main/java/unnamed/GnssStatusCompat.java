package unnamed;

import android.location.GnssStatus;

public final class GnssStatusCompat {

    /**
     * Returns whether the satellite at the given index has a carrier frequency.
     */
    public static boolean hasCarrierFrequency(GnssStatus gnssStatus, int index) {
        // GnssStatus.hasCarrierFrequencyHz needs API level 26; index must be in 0 to
        // getSatelliteCount() - 1.
        return gnssStatus.hasCarrierFrequencyHz(index);
    }
}
