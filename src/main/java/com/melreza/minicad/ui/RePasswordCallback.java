/*
 * Completes the password reset request: success closes the loading dialog, opens
 * RepasswordActivity and finishes this activity so back does not return to the form, while an
 * error closes the dialog and toasts the AppError.
 */
package com.melreza.minicad.ui;

import android.content.Intent;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.widget.ToastUtils;

class RePasswordCallback extends ApiCallback<Void> {
    final ForgotPasswordModifyActivity activity;
    final LoadingDialog dialog;

    RePasswordCallback(ForgotPasswordModifyActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Void response) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, RepasswordActivity.class));
        activity.finish();
    }

    @Override
    public void onError(AppError error) {
        dialog.dismiss();
        ToastUtils.show(error);
    }
}
