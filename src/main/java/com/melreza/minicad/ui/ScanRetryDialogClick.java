/*
 * OK button of the bad-QR-code dialog. It reaches the scan screen through the callback that built
 * the dialog and restarts its preview.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class ScanRetryDialogClick implements DialogInterface.OnClickListener {
    final ScanQrCallback parent;
    ScanRetryDialogClick(ScanQrCallback parent){
        this.parent=parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.restartPreview();
    }
}
