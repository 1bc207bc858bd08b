/*
 * Keeps one lazily created instance that holds the WeChat API object for the last app id seen. pay
 * rebuilds and registers that object whenever a request carries a different app id.
 */
package com.valvator.doctor.wxapi;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.App;

/**
 * Sends payment requests to the WeChat app; the app id comes with each request.
 */
public class WXHelper {
    private static WXHelper instance;
    private IWXAPI api;
    private String appId;

    public static WXHelper getInstance() {
        if (instance == null) {
            instance = new WXHelper();
        }
        return instance;
    }

    public void pay(PayReq req) {
        if (api == null || appId == null || !appId.equals(req.appId)) {
            appId = req.appId;
            api = WXAPIFactory.createWXAPI(App.getInstance(), appId, false);
            api.registerApp(appId);
        }
        // Without WeChat installed, the user gets a toast and nothing is sent.
        if (!api.isWXAppInstalled()) {
            SystemToast.makeTextShow("请先安装微信");
            return;
        }
        api.sendReq(req);
    }
}
