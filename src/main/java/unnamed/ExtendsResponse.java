package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The list's extends answer: each match's extras by match id.
 */
public class ExtendsResponse {
    @SerializedName("data")
    public HashMap<Integer, MatchExtras> anchorMap;
}
