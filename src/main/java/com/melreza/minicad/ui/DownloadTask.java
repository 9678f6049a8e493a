package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiClient;

/**
 * Requests the download entry for one drawing id and file name, then hands the result to
 * DownloadCallback.
 */
class DownloadTask implements Runnable {

    final DrawingDetailsActivity activity;
    final long drawingId;
    final String fileName;

    DownloadTask(DrawingDetailsActivity activity, long drawingId, String fileName) {
        this.activity = activity;
        this.drawingId = drawingId;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        ApiClient.getInstance().toggleAction(drawingId, fileName).enqueue(new DownloadCallback(this));
    }
}
