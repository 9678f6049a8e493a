package com.melreza.minicad.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * Cancel button of the download dialog.
 */
class CancelDownloadListener implements DialogInterface.OnClickListener {

    final DownloadStarter starter;

    CancelDownloadListener(DownloadStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Details are reloaded whether or not a download is still running.
        starter.activity.loadDetails();
        // cancel() is only called before completion; after success the open button is visible and the
        // call is left alone.
        if (starter.activity.downloadDialog.openButton.getVisibility() != View.VISIBLE &&
                starter.activity.downloadCall != null) {
            starter.activity.downloadCall.cancel();
        }
    }
}
