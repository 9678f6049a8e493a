/*
 * Starts downloading a drawing by id for DwgActivity. The target is a unique file named from the
 * id plus "_t3.dwg" in the market directory. The call is stored on the activity so it can be
 * cancelled, and its reply goes to DwgDownloadCallback. The dialog gets its cancel listener before
 * it is shown.
 */
package com.melreza.minicad.ui;

import java.io.File;

import com.melreza.minicad.PathConstants;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.utils.FileUtils;

class DwgDownloadTask implements Runnable {

    final DwgActivity activity;
    final String drawingId;

    DwgDownloadTask(DwgActivity activity, String drawingId) {
        this.activity = activity;
        this.drawingId = drawingId;
    }

    @Override
    public void run() {
        File outFile = FileUtils.uniqueFile(new File(PathConstants.MARKET_DIR,
                drawingId + "_t3.dwg"));
        activity.downloadCall = ApiClient.getInstance().downloadDrawing(drawingId);
        activity.downloadCall.enqueue(new DwgDownloadCallback(this, outFile));
        activity.downloadDialog.setCancelListener(new DownloadCancelListener(this));
        activity.downloadDialog.show();
    }
}
