/*
 * Starts an Alipay payment for a backend order number on a worker thread, because the SDK call
 * blocks, then passes the status and message from the SDK's result map back to the caller on the
 * activity's UI thread.
 */
package com.melreza.minicad.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order of the backend through the Alipay SDK.
 */
public class AlipayHelper {

    /** Gets the SDK's resultStatus ("9000" paid) and its message, on the UI thread. */
    public static abstract class PayCallback {
        public abstract void onResult(String status, String msg);
    }

    /** PayTask blocks until the payment ends, so it runs on its own thread. */
    public static void payByOrderNo(final Activity activity, final PayCallback callback, String ordersn) {
        // The SDK gets only the out_trade_no pair built from the order number; no other order
        // fields are added here.
        final String orderInfo = "out_trade_no=" + ordersn;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A key missing from the result map gives null for the status or the
                        // message.
                        callback.onResult(result.get("resultStatus"), result.get("memo"));
                    }
                });
            }
        }).start();
    }
}
