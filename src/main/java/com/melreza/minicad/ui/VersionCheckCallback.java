/*
 * Handles AboutActivity's version check reply. The version is always stored, and a non-zero result
 * sets the new-version hint and, unless silent, shows the result. A zero result or a network error
 * only toasts when not silent. The progress dialog is dismissed in every case.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.Version;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

class VersionCheckCallback extends ApiCallback<Version> {

    final AboutActivity activity;
    final boolean silent;

    VersionCheckCallback(AboutActivity activity, boolean silent) {
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    public void onSuccess(Version data) {
        activity.version = data;
        activity.progressDialog.dismiss();
        if (data.getResult() != 0) {
            activity.versionHint.setText(R.string.tip_has_new_version);
            if (!silent) {
                activity.showVersionResult(data);
            }
        } else {
            if (!silent) {
                ToastUtils.show(R.string.tip_latest_version);
            }
        }
    }

    @Override
    public void onError(AppError error) {
        activity.progressDialog.dismiss();
        if (!silent) {
            ToastUtils.show(R.string.network_error);
        }
    }
}
