/*
 * Parses a JSON string into a bean holding a code, a timeout and a manifest version read from the
 * "manifestVer" key.
 */
package unnamed;

import org.json.JSONObject;

public class HarassBean extends BaseBean {

  public String code;
  public int timeout;


  public static HarassBean parseJson(String string) {
    try {
      JSONObject jsonObj = new JSONObject(string);
      HarassBean bean = new HarassBean();
      // Missing keys give 0 for the int fields and "" for code. Input that cannot be parsed is
      // logged, and null is returned.
      bean.manifestVersion = jsonObj.optInt("manifestVer");
      bean.timeout = jsonObj.optInt("timeout");
      bean.code = jsonObj.optString("code");
      return bean;
    } catch (Exception ex) {
      LogcatUtils.log("HarassBean", "case = " + ex.getCause() + ", msg = " + ex.getMessage());
    }
    return null;
  }

}
