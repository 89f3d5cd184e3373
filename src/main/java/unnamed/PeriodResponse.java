package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Each match's period scores and cards by match id.
 */
public class PeriodResponse {
    @SerializedName("data")
    public HashMap<Integer, PeriodPenaltyResponse> periodMap;
}
