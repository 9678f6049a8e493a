/*
 * Back button of the QR scan screen. A click runs the activity's normal back handling through
 * onBackPressed.
 */
package com.melreza.minicad.ui;

import android.view.View;

class ScanBackClick implements View.OnClickListener {
    final ScanQrCodeActivity activity;
    ScanBackClick(ScanQrCodeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
