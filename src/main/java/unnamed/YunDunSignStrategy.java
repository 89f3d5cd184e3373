/*
 * Adds a signature header to a request's header map. applySignature returns null when the url is
 * empty or the token is null. Otherwise it signs the url and token with the time currentTime +
 * timeSlot, puts the result under X-YD-Req-Token in the map stored at key headers, and returns the
 * same headerMap.
 */
package unnamed;

import com.scorenet.sncomponent.loglib.Logan;

import java.util.Map;

public class YunDunSignStrategy implements SignStrategy {

    @Override
    public String getName() {
        return "yundun";
    }

    @Override
    public Map<String, Object> applySignature(final String url, final Map<String, Object> headerMap, final String token, final long currentTime, final long timeSlot) {
        if (StringUtils.isEmpty(url)) {
            Logan.d("Warnning: url is Null，TmapYunDunStrategy加签失败");
            return null;
        } else if (token != null) {
            Logan.d("云盾待加签的URL===" + url);
            final String singature = this.generateSignature(url, token, currentTime + timeSlot);
            final Map<String, Object> yundunMap = (Map)headerMap.get("headers");
            Logan.d("云盾加签前yundunMap===" + yundunMap);
            if (!StringUtils.isEmpty(singature)) {
                yundunMap.put("X-YD-Req-Token", singature);
                headerMap.put("headers", yundunMap);
            }
            Logan.d("云盾加签后yundunMap===" + yundunMap);
            return headerMap;
        } else {
            Logan.d("Warnning: token is Null,TmapYunDunStrategy加签失败");
            return null;
        }
    }

    private synchronized String generateSignature(final String url, final String token, final long timeStamp) {
        final String NONCE = NonceGenerator.generate(12);
        Logan.d("url===" + url + "\n timeStamp===" + timeStamp + "\n NONCE===" + NONCE);
        final String resourceString = timeStamp + NONCE + token + url;
        // The result is timeStamp, NONCE and an MD5 of timeStamp + NONCE + token + url, joined by
        // |, with a new nonce from NonceGenerator.generate(12) on each call.
        return timeStamp + "|" + NONCE + "|" + Md5Util.md5(resourceString);
    }
}
