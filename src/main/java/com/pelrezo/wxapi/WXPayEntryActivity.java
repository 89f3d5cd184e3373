/*
 * Receives the intent WeChat starts after a payment, lets the WeChat SDK parse it into calls on
 * this handler, and finishes at once. onCreate and onNewIntent both go through handle, so a result
 * sent to an instance that already exists is handled too. Only pay responses reach
 * WeChatPayHelper; requests and other response types are dropped.
 */
package com.pelrezo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.WeChatConfig;
import unnamed.WeChatPayHelper;

/**
 * Where WeChat sends a payment's result back: it goes to WeChatPayHelper, which matches it to
 * its request by the key the request carried as extData.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, WeChatConfig.Companion.getAppId()).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The cast holds because the type check above admits only pay responses; extData is
            // the key the helper matches on.
            WeChatPayHelper.onPayResult(((PayResp) resp).extData, resp);
        }
    }
}
