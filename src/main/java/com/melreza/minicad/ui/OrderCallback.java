/*
 * When the order request succeeds, opens PayActivity for result with request code 1. It passes the
 * current drawing details as JSON and the order's ordersn value. A failed order request only shows
 * the error as a toast.
 */
package com.melreza.minicad.ui;

import android.content.Intent;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.Order;
import com.melreza.minicad.widget.ToastUtils;

class OrderCallback extends ApiCallback<Order> {

    final DrawingDetailsActivity activity;

    OrderCallback(DrawingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Order data) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("drawingDetails", new com.google.gson.Gson().toJson(activity.drawingInfo));
        intent.putExtra("ordersn", data.getOrdersn());
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onError(AppError error) {
        ToastUtils.show(error);
    }
}
