/*
 * Completes the first forgot-password step: success dismisses the loading dialog, moves on to
 * ForgotPasswordSendCodeActivity and closes this screen, while an error dismisses the dialog and
 * toasts it.
 */
package com.melreza.minicad.ui;

import android.content.Intent;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.widget.ToastUtils;

class ForgotPasswordNextCallback extends ApiCallback<Void> {
    final ForgotPasswordNextActivity activity;
    final LoadingDialog dialog;

    ForgotPasswordNextCallback(ForgotPasswordNextActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Void response) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ForgotPasswordSendCodeActivity.class);
        // The phone is read from the field when the response arrives, so the text present then is
        // what gets passed on.
        intent.putExtra("phone", activity.edUserPhone.getText().toString());
        activity.startActivity(intent);
        //关闭
        activity.finish();
    }

    @Override
    public void onError(AppError error) {
        dialog.dismiss();
        ToastUtils.show(error);
    }
}
