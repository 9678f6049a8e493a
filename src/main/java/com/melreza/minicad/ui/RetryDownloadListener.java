package com.melreza.minicad.ui;

import android.content.DialogInterface;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.FileUtils;

/**
 * Opens the drawing file that the download wrote.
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
                new Drawing(starter.outFile)
        );
    }
}
