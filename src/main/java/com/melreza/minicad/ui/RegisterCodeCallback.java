/*
 * Handles the reply to a verification code request. Success toasts a sent message and starts the
 * resend countdown. Failure stops the countdown and restores the code button to enabled, full
 * opacity and its original text.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

class RegisterCodeCallback extends ApiCallback<Void> {
    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        ToastUtils.showMessage(R.string.send_success);
        activity.codeTimer.start();
    }

    @Override
    public void onError(AppError error) {
        // CountDownTimer.cancel is harmless on a timer that is not running, so this reset works
        // whether or not a countdown had started.
        activity.codeTimer.cancel();
        activity.btnCode.setAlpha(1f);
        activity.btnCode.setEnabled(true);
        activity.btnCode.setText(R.string.get_verification_code);
        ToastUtils.showError(error);
    }
}
