// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), which is not served here.
// It answers unpaid (the user cancelled), unless a test has called setPayForTest(true); then it
// tells the backend of the paid order, as the payment service would, and answers paid.
package com.alipay.sdk.app;

import android.app.Activity;

import com.melreza.minicad.api.ApiClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PayTask {

    private static volatile boolean payForTest;

    /**
     * The activity is ignored; the SDK uses it to show the Alipay cashier, which this stub never
     * opens.
     */
    public PayTask(Activity activity) {
    }

    /** Test hook: true makes the next payments succeed. */
    public static void setPayForTest(boolean pay) {
        payForTest = pay;
    }

    /** orderInfo holds the order as out_trade_no=ORDERSN; blocks, so it runs off the UI thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (!payForTest) {
            return result("6001", "用户取消");
        }
        String ordersn = null;
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith("out_trade_no=")) ordersn = pair.substring("out_trade_no=".length());
        }
        if (ordersn == null) {
            return result("4000", "订单参数错误");
        }
        Request request = new Request.Builder().url(ApiClient.BASE_URL + "pay/notify")
                .post(new FormBody.Builder().add("ordersn", ordersn).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.isSuccessful() ? result("9000", "") : result("4000", "支付失败");
        } catch (IOException e) {
            return result("6002", "网络连接出错");
        }
    }

    private static Map<String, String> result(String status, String memo) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status);
        map.put("memo", memo);
        // Stays empty even for 9000, whereas the SDK's successful result carries the signed
        // response JSON.
        map.put("result", "");
        return map;
    }
}
