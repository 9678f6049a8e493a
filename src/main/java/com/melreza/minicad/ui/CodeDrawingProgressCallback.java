package com.melreza.minicad.ui;

import com.melreza.minicad.progress.ProgressHandler;

class CodeDrawingProgressCallback extends ProgressHandler {

    final CodeDrawingActivity activity;

    CodeDrawingProgressCallback(CodeDrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // Percent read, e.g. 512 of 2048 bytes gives 25. Multiplying by 100L first keeps
        // whole-number precision.
        // An unknown length (-1) or an empty body gives no percentage.
        if (contentLength > 0) {
            activity.progressBar.setProgress((int) (100L * bytesRead / contentLength));
        }
        if (done) {
            activity.showOpenState();
        }
    }
}
