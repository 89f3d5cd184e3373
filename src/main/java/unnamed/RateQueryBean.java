/*
 * A request bean whose JSON holds only manifestVer, which the constructor sets to 1. toJson logs
 * any failure and then returns null.
 */
package unnamed;

import org.json.JSONObject;

public class RateQueryBean extends BaseBean {
    public RateQueryBean() {
        this.manifestVersion = 1;
    }

    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("manifestVer", this.manifestVersion);
            return jsonObject.toString();
        } catch (Exception e) {
            LogcatUtils.error("RateQueryBean", e);
        }
        return null;
    }
}
