package com.melreza.minicad.ui;

import android.content.DialogInterface;

import com.melreza.minicad.PathConstants;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.FileUtils;

import java.io.File;

/**
 * Open button. It opens the downloaded drawing by rebuilding its path from the title.
 */
class OpenDrawingClick implements DialogInterface.OnClickListener {
    final DownloadConfirmListener parent;

    OpenDrawingClick(DownloadConfirmListener parent){
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This path must match the one DownloadConfirmListener builds, so both fileName helpers
        // have to stay identical.
        FileUtils.openDrawing(parent.activity, new Drawing(new File(PathConstants.MARKET_DIR, fileName(parent.activity.drawing.getTitle()) + ".dwg")));
    }

    private static String fileName(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_');
    }
}
