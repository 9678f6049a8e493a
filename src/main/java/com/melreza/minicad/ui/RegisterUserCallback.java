/*
 * Handles the registration reply. The loading dialog is dismissed in both outcomes. Success closes
 * the register screen without using the returned user; failure shows the error and leaves the
 * screen open.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.widget.ToastUtils;

class RegisterUserCallback extends ApiCallback<User> {
    final RegisterActivity activity;
    final LoadingDialog dialog;
    RegisterUserCallback(RegisterActivity activity,LoadingDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onSuccess(User user) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onError(AppError error) {
        dialog.dismiss();
        ToastUtils.showError(error);
    }
}
