/*
 * Gives the pay activity a result for its caller when the download dialog closes, reaching the
 * activity through the DownloadConfirmListener.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Any dismissal of the download dialog ends the pay screen with RESULT_OK, whatever the outcome.
 */
class PayDownloadDismissListener implements DialogInterface.OnDismissListener {
    final DownloadConfirmListener parent;

    PayDownloadDismissListener(DownloadConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // setResult has to run before finish, otherwise the caller does not receive the result.
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }
}
