/*
 * Parses a JSON string into connection settings: a create type, app ID, user ID, dsn, IP and port.
 * A JSON parse error is logged, and the method then returns null instead of throwing.
 */
package unnamed;

import org.json.JSONObject;

public class SinkParameterBean {
    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;

    public int createType = TYPE_1;


    public String appId;
    public String uid;
    public String dsn;
    public String ip;
    public int port;

    public static SinkParameterBean parse(String configObj) {
        SinkParameterBean infoConfigBean = null;
        try {
            final JSONObject config = new JSONObject(configObj);
            infoConfigBean = new SinkParameterBean();
            // optInt gives 0 when createType is missing, so a parsed bean can hold 0 instead of
            // the TYPE_1 default; the JSON key appID is stored in appId.
            infoConfigBean.createType = config.optInt("createType");
            // Missing string keys give empty strings, not null.
            infoConfigBean.appId = config.optString("appID");
            infoConfigBean.uid = config.optString("uid");
            infoConfigBean.dsn = config.optString("dsn");
            infoConfigBean.ip = config.optString("ip");
            infoConfigBean.port = config.optInt("port");
        } catch (Exception e) {
            LogcatUtils.logException("SinkParameterBean", e);
        }
        // Null here means the JSONObject constructor threw; otherwise every field has been set.
        return infoConfigBean;
    }
}
