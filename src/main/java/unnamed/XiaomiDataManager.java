/*
 * Builds Xiaomi event parameters from ConfigStore keys and reports activation or retention through
 * XiaomiUploader, guided by preference flags. The first launch sends APP_ACTIVE and APP_ACTIVE_NEW
 * and stores that day's date. A later call on a different day sends APP_RETENTION once, then sets
 * a flag that blocks any further retention report.
 */
package unnamed;

import android.content.Context;

import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

class XiaomiDataManager {

    /**
     * Copies the event key and the shared app and customer IDs, then picks the sign and encrypt
     * keys for that key; the caller's map is stored by reference.
     */
    protected XiaomiParams buildParams(Context context, String key, Map<String, String> param) {
        XiaomiParams params = new XiaomiParams();
        params.eventType = key;
        params.appId = ConfigStore.getString("xiaomi_appId", context);
        params.customerId = ConfigStore.getString("xiaomi_customerId", context);
        // A switch on a String compares with equals, so a null key throws NullPointerException; an
        // unknown key leaves signKey and encryptKey unset.
        switch (key) {
            case "APP_ACTIVE_NEW":
                params.signKey = ConfigStore.getString("xiaomi_active_new_signkey", context);
                params.encryptKey = ConfigStore.getString("xiaomi_active_new_encryptkey", context);
                break;
            case "APP_RETENTION":
                params.signKey = ConfigStore.getString("xiaomi_retention_signkey", context);
                params.encryptKey = ConfigStore.getString("xiaomi_retention_encryptkey", context);
                break;
            case "APP_ACTIVE":
                params.signKey = ConfigStore.getString("xiaomi_active_signkey", context);
                params.encryptKey = ConfigStore.getString("xiaomi_active_encryptkey", context);
                break;
            default:
                break;
        }
        params.paramMap = param;
        return params;
    }

    /**
     * Defaults to true, so an install with no stored flag counts as a first launch.
     */
    protected boolean isFirstLaunch(){
        return PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

    protected void reportActivation(Context context,String domainUrl,Map<String, String> param) {
        XiaomiUploader uploader = new XiaomiUploader();
        if (isFirstLaunch()) {
            Logan.d("XiaomiDataManager vivo 开始上报激活 ");
            uploader.upload(context, domainUrl, buildParams(context, "APP_ACTIVE", param));
            uploader.upload(context, domainUrl, buildParams(context, "APP_ACTIVE_NEW", param));
            // The flag is cleared without checking whether the uploads succeeded, so activation is
            // not attempted again.
            PrefsHelper.put("SP_IS_LAUNCHED_FIRST", false);
            PrefsHelper.put("SP_IS_OPEN_TODAY",DateUtils.formatDate(new Date()));
        } else {
            Logan.d("XiaomiDataManager vivo 已经上报激活  ");
            String keepAliveDate = DateUtils.formatDate(new Date());
            String isOpenToday = PrefsHelper.getString("SP_IS_OPEN_TODAY", "");
            // SP_IS_OPEN_TODAY is written only on first launch, so this check skips calls on that
            // day alone: a second open on the install day returns here, while the first open on
            // any later day goes on.
            if (isOpenToday.equals(keepAliveDate)){
                //如果当天上报过,直接返回
                return;
            }
            // Set after the retention upload; once true, later calls never report retention again.
            Boolean isLaunchFirst2 = PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
            Logan.d("XiaomiDataManager vivo 开始上报留存 需要判断 留存有没有上报过  "+isLaunchFirst2);
            if (isLaunchFirst2) {
                return;
            }
            Logan.d("XiaomiDataManager vivo 开始 上报留存  ");
            uploader.upload(context, domainUrl, buildParams(context, "APP_RETENTION", param));
            PrefsHelper.put("SP_IS_LAUNCHED_FIRST2", true);
        }
    }

}
