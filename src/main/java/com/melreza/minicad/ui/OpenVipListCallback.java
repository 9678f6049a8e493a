/*
 * Loads the VIP plan list into the open-VIP screen. On success it appends the plans to the
 * activity's list and asks the screen to fill in their details; on failure it toasts the error.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.VIP;
import com.melreza.minicad.widget.ToastUtils;

import java.util.List;

class OpenVipListCallback extends ApiCallback<List<VIP>> {
    final OpenVIPActivity activity;

    OpenVipListCallback(OpenVIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<VIP> vipList) {
        // The plans are appended rather than replaced, so a repeated request would add the same
        // plans again.
        activity.vipList.addAll(vipList);
        activity.fillVipInfo();
    }

    @Override
    public void onError(AppError error) {
        ToastUtils.showError(error);
    }
}
