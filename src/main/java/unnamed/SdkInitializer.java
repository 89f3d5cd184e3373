package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the attribution of the channel the app was built for: the one platform whose channel list
 * (manifest meta-data) holds the app's channel reports the activation on first launch and the
 * retention once on a later day. These reporters share their first-launch flags, so only one runs.
 * Nothing starts before the user agreed to the privacy terms.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(String packageName, Application app) {
        if (!PrivacyHelper.isAgreed()) {
            return;
        }
        String channel = BaseApi.getAppChannelValue();
        String baseUrl = BaseApi.getBaseUrl();
        Map<String, String> params = new HashMap<>();
        params.put("channel", channel);
        if (ChannelUtils.isUcHuichuanSdkChannel(app, channel)) {
            GismReporter.init(app, GismReporter.loadConfig(app), channel);
            GismReporter.reportLaunch(app);
        } else if (ChannelUtils.isRongyaoHonorChannel(app, channel)) {
            new HonorReporter().reportActivate(app, ConfigStore.getString("rongyao_honor_certificate", app), params);
        } else if (ChannelUtils.isOppoChannel(app, channel)) {
            new OppoDataManager().reportOpen(app, packageName, params);
        } else if (ChannelUtils.isXiaomiChannel(app, channel)) {
            new XiaomiDataManager().reportActivation(app, baseUrl, params);
        } else if (ChannelUtils.isYoudaoChannel(app, channel)) {
            new RegisterActivateReporter().reportActivate(app, baseUrl, params);
        } else if (ChannelUtils.isYixiaoChannel(app, channel)) {
            ReportDataManager.reportYixiao(app, baseUrl, params);
        } else if (ChannelUtils.isWeiboChannel(app, channel)) {
            ReportDataManager.reportWeibo(app, baseUrl, params);
        }
    }
}
