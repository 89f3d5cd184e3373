/*
 * Holds relative API paths as public statics; buildUrl joins BaseApi.getBaseUrl(),
 * "/dqiu-esport-score" and a path, e.g. base + "/dqiu-esport-score/cms/api/app/version/new".
 */
package unnamed;

public class ApiPaths {
    public static String versionNewPath = "/cms/api/app/version/new";
    public static String versionCurrentPath = "/cms/api/app/version/current";
    public static String jpushRegistrationPath =  "/uc/app/save/jpush/registration";

    public static String buildUrl(String apiPath){
        String baseUrl= BaseApi.getBaseUrl();
        baseUrl=baseUrl+ "/dqiu-esport-score"+ apiPath;
        return baseUrl;
    }
}
