/*
 * Holds a manifest version, an index and a JSON video array, and serializes them into a JSON
 * string with the keys manifestVer, index and videoList.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoListPayload {
   public int manifestVersion;
   public int index;
   public JSONArray videoList;

   public static String toJson(VideoListPayload payload) {
      try {
         JSONObject json = new JSONObject();
         json.put("manifestVer", payload.manifestVersion);
         json.put("index", payload.index);
         json.put("videoList", payload.videoList);
         return json.toString();
      } catch (Exception e) {
         return null;
      }
   }
}
