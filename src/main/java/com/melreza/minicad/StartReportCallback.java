/*
 * Records when a startup report to the backend succeeded by storing the device's current time in
 * the app's preferences through AppPrefs; the backend's reply text is not read.
 */
package com.melreza.minicad;

import okhttp3.Call;

import com.melreza.minicad.api.DrawingApi;
import com.melreza.minicad.utils.AppPrefs;

import java.io.IOException;

class StartReportCallback implements DrawingApi.ReplyCallback {
    /**
     * Used only to reach the Application that AppPrefs writes to.
     */
    final StartActivity activity;

    StartReportCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call call, String response) {
        // Stores local time at success, not any server time. A failure leaves the previous value.
        AppPrefs.setAppStart(activity.getApplication(), System.currentTimeMillis());
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }
}
