/*
 * Ends the app once the exit request returns. Success and error are handled the same way: the
 * ApiClient singleton is cleared and the current process is killed, so the reply never changes the
 * outcome.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.AppError;

class ExitCallback extends ApiCallback<okhttp3.ResponseBody> {

    final DwgActivity activity;

    ExitCallback(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(okhttp3.ResponseBody data) {
        ApiClient.setInstance(null);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onError(AppError error) {
        ApiClient.setInstance(null);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
