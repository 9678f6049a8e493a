/*
 * Dialog button handler tied to a DownloadStarter; it reads the starter's activity and outFile
 * when tapped, so outFile must be set before the button can be pressed.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.FileUtils;

/**
 * Opens the drawing file that the download wrote.
 */
class OpenDownloadedDrawingListener implements DialogInterface.OnClickListener {

    final DownloadStarter starter;

    OpenDownloadedDrawingListener(DownloadStarter starter) {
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
