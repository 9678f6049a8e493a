/*
 * Updates the download dialog from download progress reports. When the total is known it shows the
 * determinate bar as a percentage; otherwise it shows the indeterminate second bar. In both cases
 * the open button and success image are hidden.
 */
package com.melreza.minicad.ui;

import android.view.View;

import com.melreza.minicad.progress.ProgressHandler;

class PayDownloadProgressListener extends ProgressHandler {
    final PayActivity activity;

    PayDownloadProgressListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long progress, long total, boolean done) {
        // Reports that arrive while no dialog exists, or after it has closed, are dropped.
        if (activity.downloadDialog != null && activity.downloadDialog.isShowing()) {
            // A zero or negative total means the length is unknown, so the indeterminate bar is
            // shown instead of a percentage.
            if (total > 0) {
                activity.downloadDialog.openButton.setVisibility(View.GONE);
                activity.downloadDialog.successImage.setVisibility(View.GONE);
                activity.downloadDialog.progressBar.setVisibility(View.VISIBLE);
                activity.downloadDialog.secondProgressBar.setVisibility(View.GONE);
                // Multiplying by 100.0 forces floating point. For example, 512 of 2048 bytes gives
                // 25, where integer division would give 0.
                activity.downloadDialog.progressBar.setProgress((int) (progress * 100.0 / total));
            } else {
                activity.downloadDialog.openButton.setVisibility(View.GONE);
                activity.downloadDialog.successImage.setVisibility(View.GONE);
                activity.downloadDialog.progressBar.setVisibility(View.GONE);
                activity.downloadDialog.secondProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
