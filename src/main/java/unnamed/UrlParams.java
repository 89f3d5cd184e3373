/*
 * Splits the query part of a URL into a map of URL-decoded keys and values, using UTF-8.
 */
package unnamed;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlParams {
    /**
     * 根据链接来解析其中的参数
     * @param url
     * @return Map<String,String> key-param ，values-key对应的值
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new HashMap<>();

        try {
            // A URL without '?' gives an empty map, and a null URL throws inside the try, which
            // also gives an empty map.
            if ((url.indexOf('?') != -1)) {
                //开始解析
                //先截除 '?'
                String[] kvs = url.substring(url.indexOf('?') + 1).split("&");
                for (int i = 0; i < kvs.length; i++) {
                    //等号前是key，等号后是values，各自解码
                    params.put(URLDecoder.decode(kvs[i].substring(0, kvs[i].indexOf("=")), "utf-8"),
                            URLDecoder.decode(kvs[i].substring(kvs[i].indexOf("=") + 1), "utf-8"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
