package com.melreza.minicad.ui;

import android.content.DialogInterface;

/**
 * Dialog button that calls restartPreview on the scan screen.
 */
class ScanRetryClick implements DialogInterface.OnClickListener {
    final ScanQrCodeActivity activity;
    ScanRetryClick(ScanQrCodeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.restartPreview();
    }
}
