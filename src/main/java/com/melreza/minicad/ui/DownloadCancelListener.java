/*
 * Dialog button handler for DwgActivity's download dialog that cancels the stored download call.
 * The null check covers a click made before any call has been stored.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {

    final DwgDownloadTask task;

    DownloadCancelListener(DwgDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (task.activity.downloadCall != null) {
            task.activity.downloadCall.cancel();
        }
    }
}
