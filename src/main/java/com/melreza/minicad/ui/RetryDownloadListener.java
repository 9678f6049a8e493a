package com.melreza.minicad.ui;

import android.content.DialogInterface;

import com.melreza.minicad.PathConstants;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.FileUtils;

import java.io.File;

/**
 * Opens the downloaded drawing from the market directory.
 */
class RetryDownloadListener implements DialogInterface.OnClickListener {

    final DownloadStarter starter;

    RetryDownloadListener(DownloadStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileUtils.openDrawing(
                starter.activity,
                new Drawing(new File(PathConstants.MARKET_DIR, fileNameOf(starter.activity.drawingInfo.getTitle())))
        );
    }

    /**
     * Must stay identical to DownloadStarter.fileNameOf, or the file is looked up under another
     * name.
     */
    private static String fileNameOf(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_') + ".dwg";
    }
}
