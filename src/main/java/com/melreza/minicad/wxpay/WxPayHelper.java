/*
 * Builds a WeChat PayReq from an order number and sends it through the WeChat open SDK. The result
 * goes to the ApiCallback synchronously, on the calling thread.
 */
package com.melreza.minicad.wxpay;

import android.content.Context;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays an order of the backend through the WeChat app.
 */
public class WxPayHelper {

    /** The id WeChat gives the app; none is registered for this build. */
    static final String APP_ID = "";

    /**
     * Hands the order to WeChat; the callback gets the order number once WeChat has it, or the
     * error, e.g. when WeChat is not installed.
     */
    public static void payWithCallback(Context context, String ordersn, ApiCallback<String> callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        // Checked first, so the error returns before anything is registered with WeChat.
        if (!api.isWXAppInstalled()) {
            callback.onError(new AppError("未安装微信"));
            return;
        }
        // Registers the app id with WeChat before the request is sent.
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        // The backend's order number stands for the prepay id.
        req.prepayId = ordersn;
        // Success depends only on sendReq returning true, that is, on the request being handed to
        // WeChat. The payment's own outcome is not awaited here.
        if (api.sendReq(req)) {
            callback.onSuccess(ordersn);
        } else {
            callback.onError(new AppError("微信支付失败"));
        }
    }
}
