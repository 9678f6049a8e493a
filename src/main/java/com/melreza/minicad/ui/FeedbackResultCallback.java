/*
 * Ends a feedback submission: both outcomes first dismiss the activity's progress dialog, which
 * must already exist. Success thanks the user and closes the screen, while failure shows a network
 * toast and stays.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.DrawingApi;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.IOException;

class FeedbackResultCallback implements DrawingApi.ReplyCallback {
    final FeedbackActivity activity;

    FeedbackResultCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(okhttp3.Call call, String response) {
        activity.progressDialog.dismiss();
        ToastUtils.show(R.string.tip_thanks_feedback);
        activity.finish();
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        activity.progressDialog.dismiss();
        ToastUtils.show(R.string.network_error);
    }
}
