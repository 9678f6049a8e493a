/*
 * Reloads the drawing details on the starter's activity whenever the download dialog is dismissed,
 * however the dismissal happened.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class DownloadDismissListener implements DialogInterface.OnDismissListener {

    final DownloadStarter starter;

    DownloadDismissListener(DownloadStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        starter.activity.loadDetails();
    }
}
