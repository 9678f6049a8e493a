/*
 * Receives the stored-credential login result that StartActivity.checkLogin enqueues. On success
 * it registers for push under the cached mobile and records the token, login flag and VIP flag in
 * AppPrefs. It then passes the user to MyApp.login.
 */
package com.melreza.minicad;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.utils.AppPrefs;
import com.tencent.android.tpush.XGPushManager;

class LoginCallback extends ApiCallback<User> {
    final StartActivity activity;

    LoginCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(User user) {
        XGPushManager.registerPush(activity, MyApp.getInstance().getCurrentUser().getMobile());
        // The password is copied from the cache because MyApp.login saves this object over the
        // stored record, password included.
        user.setPassword(MyApp.getInstance().getCurrentUser().getPassword());
        AppPrefs.setToken(activity.getApplicationContext(), user.getToken());
        AppPrefs.setLoggedIn(activity.getApplicationContext());
        AppPrefs.setVip(activity.getApplicationContext(), user.isCadseeVip());
        MyApp.getInstance().login(user);
    }

    @Override
    public void onError(AppError error) {

    }
}
