/*
 * Handles the lookup of a scanned drawing code. On success it opens the code drawing screen with
 * the returned name and the scanned code, then closes the scanner. On failure it either shows a
 * bad-QR-code dialog or restarts the preview with a network error toast.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.melreza.minicad.api.DrawingApi;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.IOException;

class ScanQrCallback implements DrawingApi.ReplyCallback {
    final ScanQrCodeActivity activity;
    final String dwgCode;

    ScanQrCallback(ScanQrCodeActivity activity, String dwgCode) {
        this.activity = activity;
        this.dwgCode = dwgCode;
    }

    @Override
    public void onSuccess(okhttp3.Call call, String name) {
        Intent intent = new Intent(activity, CodeDrawingActivity.class);
        intent.putExtra("dwg_name", name);
        intent.putExtra("dwg_code", dwgCode);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException error) {
        // A null error is treated as a bad QR code. In that case the preview restarts only after
        // the user confirms the dialog through ScanRetryDialogClick.
        if (error == null) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.tip_scan_error_qrcode)
                    .setPositiveButton(R.string.ok, new ScanRetryDialogClick(this))
                    .show();
        } else {
            // When an exception is present, scanning resumes at once and the network error is
            // shown.
            activity.restartPreview();
            ToastUtils.showMessage(R.string.network_error);
        }
    }
}
