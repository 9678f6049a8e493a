/*
 * Handles the reply to creating a VIP order. It closes the loading dialog in both outcomes. On
 * success it opens the pay screen with the chosen plan as JSON, the order number and a vip flag of
 * 1, then closes the open-VIP screen. Errors only show a toast.
 */
package com.melreza.minicad.ui;

import android.content.Intent;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.Order;
import com.melreza.minicad.pojo.VIP;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.widget.ToastUtils;

class OpenVipOrderCallback extends ApiCallback<Order> {
    final OpenVIPActivity activity;
    final LoadingDialog dialog;
    final VIP vip;

    OpenVipOrderCallback(OpenVIPActivity activity, LoadingDialog dialog, VIP vip) {
        this.activity = activity;
        this.dialog = dialog;
        this.vip = vip;
    }

    @Override
    public void onSuccess(Order order) {
        dialog.dismiss();
        //生成了订单
        Intent intent = new Intent(activity, PayActivity.class);
        // The plan travels as a Gson JSON string under "data", so the receiving screen has to
        // parse it back into a VIP.
        intent.putExtra("data", new com.google.gson.Gson().toJson(vip, VIP.class));
        intent.putExtra("ordersn", order.getOrdersn());
        intent.putExtra("vip", 1);
        activity.startActivity(intent);
        // Because this screen is finished, pressing back on the pay screen does not return to the
        // plan list.
        activity.finish();
    }

    @Override
    public void onError(AppError error) {
        dialog.dismiss();
        ToastUtils.showError(error);
    }
}
