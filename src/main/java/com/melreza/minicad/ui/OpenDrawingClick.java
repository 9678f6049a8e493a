/*
 * Open button of the download dialog. It wraps the dwgFile held by the confirm listener in a
 * Drawing and hands it to FileUtils.openDrawing, with the pay screen as context.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.FileUtils;

/**
 * Open button. It opens the file that the download wrote.
 */
class OpenDrawingClick implements DialogInterface.OnClickListener {
    final DownloadConfirmListener parent;

    OpenDrawingClick(DownloadConfirmListener parent){
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dwgFile is read at click time, so it names the file chosen by the latest confirm.
        FileUtils.openDrawing(parent.activity, new Drawing(parent.dwgFile));
    }
}
