/*
 * Turns an HTTP response body into a list of T. The raw string is first normalised so that a
 * failed response with empty data carries an empty JSON array. Gson then reads it as
 * NewsActionResult<List<T>>, built from ParameterizedTypes and the element type held by
 * ResponseParser. The result code decides between returning data and throwing, unless the config
 * skips that check.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListResponseParser<T> extends ResponseParser<List<T>> {

    public ListResponseParser() {
        super();
    }

    public <T> ListResponseParser(Class<T> type) {
        super(type);
    }

    /**
     * Rewrites the body only when it parses, has a code other than 200 (a missing code counts as
     * 200), and its data is empty or null. For example, {"code":500,"data":null} becomes
     * {"code":500,"data":[]}. Any parse failure returns the input unchanged.
     */
    public String fixEmptyData(String json){
        if (TextUtils.isEmpty(json)) {
            return json;
        }
        if(!json.contains("data")){
            return json;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code", 200);
            if (code == 200) {
                return json;
            }
            // getString turns a JSON null into the text "null", which the check below catches; a
            // missing key throws and falls into the catch.
            String data = jsonObject.getString("data");
            // data is empty or the string "null"
            if (TextUtils.isEmpty(data) || "null".equals(data)) {
                jsonObject.putOpt("data", new JSONArray());
                return jsonObject.toString();
            }
            return json;
        }catch (Exception e){
            e.printStackTrace();
            return json;
        }
    }
    @Override
    public List<T> convertResponse(Response response) throws IOException {
        String json = fixEmptyData(getResponseString(response));
        if(response.request().url().url().toString().contains("continuous/statics/group")){
            json.length();
        }
        NewsActionResult<List<T>> result = (NewsActionResult<List<T>>)GsonUtils.fromJson(json, ParameterizedTypes.of(NewsActionResult.class, List.class, this.type));
        if (result == null) {
            throw new ResponseParseException("data parse fail", response);
        } else {
            // With skip-code-check on, any code is accepted and a null data list becomes an empty
            // ArrayList; otherwise a non-200 code throws with its code and message.
            if (ConfigHelper.getConfig() != null && ConfigHelper.getConfig().isSkipCodeCheck()) {
                if (result.getData() == null) {
                    result.setData(new ArrayList<>());
                }
                return result.getData();
            } else if (result.getCode() != 200) {
                throw new ResponseParseException(String.valueOf(result.getCode()), result.getMsg(), response);
            } else {
                List list = (List)result.getData();
                return list == null ? new ArrayList() : list;
            }
        }
    }
}
