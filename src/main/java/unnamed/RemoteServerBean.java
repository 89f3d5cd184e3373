/*
 * Holds a port and a width and height, and converts them to and from a flat JSON object. Both
 * directions log a failure and return null instead of throwing.
 */
package unnamed;

import org.json.JSONObject;

public class RemoteServerBean {
    public int height;
    public int port;
    public int width;

    /**
     * Writes the keys port, width and height. Any exception is logged and yields null.
     */
    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("port", this.port);
            jsonObject.put("width", this.width);
            jsonObject.put("height", this.height);
            return jsonObject.toString();
        } catch (Exception e) {
            LogcatUtils.error("RemoteServerBean", e);
            return null;
        }
    }

    /**
     * optInt gives 0 for a missing or non-numeric key, so {"port":8080} yields port 8080 with
     * width 0 and height 0. Text that fails to parse is logged and returns null.
     */
    public static RemoteServerBean fromJson(String src) {
        try {
            JSONObject jsonObject = new JSONObject(src);
            RemoteServerBean remoteServerBean = new RemoteServerBean();
            remoteServerBean.port = jsonObject.optInt("port");
            remoteServerBean.width = jsonObject.optInt("width");
            remoteServerBean.height = jsonObject.optInt("height");
            return remoteServerBean;
        } catch (Exception e) {
            LogcatUtils.error("RemoteServerBean", e);
            return null;
        }
    }
}
