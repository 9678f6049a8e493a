/*
 * Finishes a login request for LoginActivity. On success it closes the loading dialog, completes
 * the user from the form, stores token, login and VIP state in AppPrefs, registers push under the
 * phone number, hands the user to MyApp, posts events and finishes with RESULT_OK. On error it
 * closes the dialog and shows the error.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.utils.AppPrefs;
import com.melreza.minicad.widget.ToastUtils;
import com.tencent.android.tpush.XGPushManager;

class LoginSuccessCallback extends ApiCallback<User> {
    final LoginActivity activity;
    final LoadingDialog dialog;

    LoginSuccessCallback(LoginActivity loginActivity, LoadingDialog loadingDialog) {
        this.activity = loginActivity;
        this.dialog = loadingDialog;
    }

    @Override
    public void onSuccess(User user) {
        this.dialog.dismiss();
        // A user without a name gets the phone number typed into the form as its name.
        if (TextUtils.isEmpty(user.getName())) {
            user.setName(this.activity.edUserPhone.getText().toString());
        }
        XGPushManager.registerPush(this.activity, this.activity.edUserPhone.getText().toString());
        // The password comes from the form, not the response, and is set before MyApp.login
        // receives the user.
        user.setPassword(this.activity.edUserPassword.getText().toString());
        AppPrefs.setToken(this.activity.getApplicationContext(), user.getToken());
        AppPrefs.setLoggedIn(this.activity.getApplicationContext());
        AppPrefs.setVip(this.activity.getApplicationContext(), user.isCadseeVip());
        MyApp.getInstance().login(user);
        this.activity.setResult(Activity.RESULT_OK);
        MyApp.getInstance().postAction("login_success", null);
        // vip_success is posted only for VIP accounts, and always after login_success.
        if (user.isCadseeVip()) {
            MyApp.getInstance().postAction("vip_success", null);
        }
        this.activity.finish();
    }

    @Override
    public void onError(AppError appError) {
        this.dialog.dismiss();
        ToastUtils.showError(appError);
    }
}
