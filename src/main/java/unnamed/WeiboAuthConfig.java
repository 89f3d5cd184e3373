/*
 * Holds settings and state for Weibo OAuth: app key and secret, a redirect URL and scope with
 * defaults, and the user id, code, token and expiry. Setters return this so calls can be chained;
 * only the app key, token, expiry and authorized flag have getters.
 */
package unnamed;

public class WeiboAuthConfig {

    /**
     * 回调地址，默认是 api.weibo.com
     **/
    private String redirectUrl = "https://api.weibo.com/oauth2/default.html";
    /**
     * 申请应用时分配的AppKey
     **/
    private String appKey;
    /**
     * 申请应用时分配的AppSecret
     **/
    private String appSecret;
    /**
     * 申请scope权限所需参数
     **/
    private String scope = "email";

    /**
     * 用户信息对应的标识
     **/
    private String uid;

    private String code;

    /**
     * Access_token的生命周期
     **/
    private String expireTime;

    /**
     * 当前用户是否已经授权
     **/
    private boolean authorized;

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * No method in this class assigns authorized, so a new instance reports false.
     */
    public boolean isAuthorized() {
        return authorized;
    }

    /**
     * Returns this for chaining, for example new
     * WeiboAuthConfig().setAppKey(key).setAccessToken(token).
     */
    public WeiboAuthConfig setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public WeiboAuthConfig setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public WeiboAuthConfig setExpireTime(String expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public WeiboAuthConfig setCode(String code) {
        this.code = code;
        return this;
    }

    public WeiboAuthConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public WeiboAuthConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }
}
