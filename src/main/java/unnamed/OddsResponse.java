package unnamed;

import com.galvarel.app.base.baselib.data.match.MatchOddsBean;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The list's odds answer: each match's odds by match id.
 */
public class OddsResponse {
    @SerializedName("data")
    public HashMap<Integer, MatchOddsBean> oddsMap;
}
