/*
 * Receives the status and message that AlipayHelper reports for a payment. On the success status
 * it broadcasts a "pay_success" action through the application object; on any other status it
 * shows the message as a toast.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.alipay.AlipayHelper;
import com.melreza.minicad.widget.ToastUtils;

class AlipayResultCallback extends AlipayHelper.PayCallback {
    final PayActivity activity;

    AlipayResultCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String status, String msg) {
        //9000 表示支付成功
        if ("9000".equals(status)) {
            // Other screens learn of the payment through this app-wide action, and no payload is
            // attached.
            MyApp.getInstance().postAction("pay_success", null);
        } else {
            // Any other status lands here, including a null one, because "9000".equals(null) is
            // false.
            ToastUtils.showMessage(msg);
        }
    }
}
