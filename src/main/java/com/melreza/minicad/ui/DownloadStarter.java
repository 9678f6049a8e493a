/*
 * Starts a drawing download for DrawingDetailsActivity. It picks a unique .dwg target in the
 * market directory and enqueues the call, which is stored on the activity so the listeners can
 * cancel it. It then wires the open, cancel and dismiss listeners to the dialog and shows it.
 */
package com.melreza.minicad.ui;

import java.io.File;

import com.melreza.minicad.PathConstants;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.utils.FileUtils;

class DownloadStarter implements Runnable {

    final DrawingDetailsActivity activity;
    File outFile;

    DownloadStarter(DrawingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        outFile = FileUtils.uniqueFile(new File(PathConstants.MARKET_DIR,
                fileNameOf(activity.drawingInfo.getTitle())));
        activity.downloadCall = ApiClient.getInstance().download(activity.drawingInfo.getDownLoad());
        activity.downloadCall.enqueue(new DrawingFileCallback(this, outFile));
        activity.downloadDialog.setOpenListener(new OpenDownloadedDrawingListener(this));
        activity.downloadDialog.setCancelListener(new CancelDownloadListener(this));
        activity.downloadDialog.setOnDismissListener(new DownloadDismissListener(this));
        activity.downloadDialog.show();
    }

    private static String fileNameOf(String title) {
        // Slashes become underscores so the title stays a single file name. A null title yields
        // "null.dwg".
        return String.valueOf(title).replace('/', '_').replace('\\', '_') + ".dwg";
    }
}
