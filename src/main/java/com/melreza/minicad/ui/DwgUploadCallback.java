/*
 * Sets DwgActivity.remoteExists from the outcome of the upload. A non-null body marks the remote
 * copy as present and asks the activity to open remoteName after a delay. An error marks it as
 * absent, closes the loading dialog and shows the error.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

/**
 * Handles the upload of the drawing to convert; once it is stored remotely, the open step follows.
 */
class DwgUploadCallback extends ApiCallback<okhttp3.ResponseBody> {

    final DwgActivity activity;

    DwgUploadCallback(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(okhttp3.ResponseBody data) {
        // A null body leaves remoteExists unchanged.
        if (data == null) {
            ToastUtils.show(R.string.tip_dwg_not_found);
            return;
        }
        // The flag is set before openDelayed so the open step sees the remote copy.
        activity.remoteExists = true;
        activity.openDelayed(activity.remoteName);
    }

    @Override
    public void onError(AppError error) {
        // Cleared on error, so a later step does not assume that an earlier successful upload
        // still holds.
        activity.remoteExists = false;
        // Dismissed only if showing, so a dialog that is already closed is not touched.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        ToastUtils.show(error);
    }
}
