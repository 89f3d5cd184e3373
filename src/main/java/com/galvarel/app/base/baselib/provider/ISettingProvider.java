package com.galvarel.app.base.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The service (/MATCH/setting) that loads a sport's push settings.
 */
public interface ISettingProvider extends IProvider {

    void loadPushSettings(int sportId);
}
