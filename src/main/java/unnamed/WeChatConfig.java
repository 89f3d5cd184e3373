package unnamed;

/**
 * The app's WeChat app id, from the manifest's meta-data WECHAT_APP_ID.
 */
public class WeChatConfig {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public String getAppId() {
            return AppUtils.getMetaData("WECHAT_APP_ID");
        }
    }
}
