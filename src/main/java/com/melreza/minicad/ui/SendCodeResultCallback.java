/*
 * Handles the result of a send-code request. On success it opens ForgotPasswordModifyActivity with
 * the phone number and the entered code, then closes the current screen. On error it only shows
 * the error as a toast.
 */
package com.melreza.minicad.ui;

import android.content.Intent;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.widget.ToastUtils;

class SendCodeResultCallback extends ApiCallback<Void> {
    final ForgotPasswordSendCodeActivity activity;

    SendCodeResultCallback(ForgotPasswordSendCodeActivity forgotPasswordSendCodeActivity) {
        this.activity = forgotPasswordSendCodeActivity;
    }

    @Override
    public void onSuccess(Void data) {
        Intent intent = new Intent(this.activity, ForgotPasswordModifyActivity.class);
        intent.putExtra("phone", this.activity.phone);
        // The code is read from edCode at the moment the reply arrives, not when the request was
        // sent.
        intent.putExtra("code", this.activity.edCode.getText().toString());
        this.activity.startActivity(intent);
        // Finishing after the start removes this screen from the back stack, so pressing back
        // skips it.
        this.activity.finish();
    }

    @Override
    public void onError(AppError appError) {
        ToastUtils.showError(appError);
    }
}
