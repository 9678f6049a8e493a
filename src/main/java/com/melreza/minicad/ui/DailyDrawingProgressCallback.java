package com.melreza.minicad.ui;

import com.melreza.minicad.progress.ProgressHandler;

class DailyDrawingProgressCallback extends ProgressHandler {

    final DailyDrawingActivity activity;

    DailyDrawingProgressCallback(DailyDrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // Percent read, e.g. 300 of 1200 bytes gives 25. Multiplying by 100L before dividing
        // avoids truncating to zero.
        // An unknown length (-1) or an empty body gives no percentage.
        if (contentLength > 0) {
            activity.progressBar.setProgress((int) (100L * bytesRead / contentLength));
        }
        if (done) {
            activity.showOpenState();
        }
    }
}
