package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The list's info answer: each match's league and team details by match id.
 */
public class MatchListResponse {
    @SerializedName("data")
    public HashMap<Integer, LeagueResponse> leagueMap;
}
