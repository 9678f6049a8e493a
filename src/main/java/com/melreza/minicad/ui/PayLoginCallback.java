/*
 * Completes a login made from the pay screen. It closes the loading dialog and registers for push
 * under the current user's mobile number. It then stores the token, logged-in flag and VIP flag in
 * prefs, passes the returned user to login, and broadcasts the login and VIP actions before
 * closing the screen.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.utils.AppPrefs;
import com.tencent.android.tpush.XGPushManager;

class PayLoginCallback extends ApiCallback<User> {
    final PayActivity activity;
    final LoadingDialog dialog;

    PayLoginCallback(PayActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(User user) {
        dialog.dismiss();
        XGPushManager.registerPush(activity, MyApp.getInstance().getCurrentUser().getMobile());
        // The returned user is given the current user's password before it is passed to login.
        user.setPassword(MyApp.getInstance().getCurrentUser().getPassword());
        AppPrefs.setToken(activity.getApplicationContext(), user.getToken());
        AppPrefs.setLoggedIn(activity.getApplicationContext());
        AppPrefs.setVip(activity.getApplicationContext(), user.isCadseeVip());
        MyApp.getInstance().login(user);
        MyApp.getInstance().postAction("login_success", null);
        // vip_success is posted only for VIP accounts, and always after login_success.
        if (user.isCadseeVip()) {
            MyApp.getInstance().postAction("vip_success", null);
        }
        activity.finish();
    }

    @Override
    public void onError(AppError error) {
        // Failures close the dialog without a toast, and the pay screen stays open.
        dialog.dismiss();
    }
}
