/*
 * Callback for a string reply on the pay screen that only manages the loading dialog. Success
 * dismisses the dialog and ignores the body; failure dismisses it and toasts the error.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.widget.ToastUtils;

class PayStringCallback extends ApiCallback<String> {
    final PayActivity activity;
    final LoadingDialog dialog;

    PayStringCallback(PayActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String s) {
        dialog.dismiss();
    }

    @Override
    public void onError(AppError error) {
        dialog.dismiss();
        ToastUtils.showError(error);
    }
}
