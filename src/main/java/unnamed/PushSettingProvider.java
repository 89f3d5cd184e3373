package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The service (/MATCH/setting) that loads a sport's push settings.
 */
public interface PushSettingProvider extends IProvider {

    void loadPushSettings(int sportId);
}
