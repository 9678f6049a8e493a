/*
 * Cancel button of the download dialog. While the download is still running, it aborts the pending
 * request and closes the pay screen with RESULT_OK.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

class DownloadCancelClick implements DialogInterface.OnClickListener {
    final DownloadConfirmListener parent;
    DownloadCancelClick(DownloadConfirmListener parent){
        this.parent=parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If the open button is already visible, nothing in this listener runs.
        if (parent.activity.downloadDialog.openButton.getVisibility() != View.VISIBLE) {
            //下载没有完成，点击取消表示取消下载
            if (parent.activity.apiCall != null) {
                // Cancelling lets PayDrawingFileCallback see isCanceled and skip its error toast.
                parent.activity.apiCall.cancel();
            }
            // The result is RESULT_OK even on cancel. The caller therefore cannot tell a cancelled
            // download from a finished one by the result code alone.
            parent.activity.setResult(Activity.RESULT_OK);
            parent.activity.finish();
        }
    }
}
