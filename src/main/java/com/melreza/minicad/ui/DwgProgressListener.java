/*
 * Turns download progress reports into updates on DwgActivity's download dialog. It does nothing
 * while that dialog is null or not showing.
 */
package com.melreza.minicad.ui;

import android.view.View;

import com.melreza.minicad.progress.ProgressHandler;

class DwgProgressListener extends ProgressHandler {

    final DwgActivity activity;

    DwgProgressListener(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        if (activity.downloadDialog != null && activity.downloadDialog.isShowing()) {
            // Only a positive contentLength gives a percentage on the main bar. Any other value
            // swaps to the secondary bar and hides the main one.
            if (contentLength > 0) {
                activity.downloadDialog.openButton.setVisibility(View.GONE);
                activity.downloadDialog.successImage.setVisibility(View.GONE);
                activity.downloadDialog.progressBar.setVisibility(View.VISIBLE);
                activity.downloadDialog.secondProgressBar.setVisibility(View.GONE);
                // The double multiply avoids integer truncation. For example, 300 of 1200 bytes
                // gives 25.0, which is then cast to 25.
                activity.downloadDialog.progressBar.setProgress((int) (bytesRead * 100d / contentLength));
            } else {
                activity.downloadDialog.openButton.setVisibility(View.GONE);
                activity.downloadDialog.successImage.setVisibility(View.GONE);
                activity.downloadDialog.progressBar.setVisibility(View.GONE);
                activity.downloadDialog.secondProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
