/*
 * Opens a drawing in the native cadmini engine and reports the outcome to DwgActivity's handler.
 * The engine is closed if it still holds a reference and initialised otherwise. The font path and
 * open options are then set before the drawing is opened.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.PathConstants;
import com.melreza.minicad.utils.AppPrefs;
import com.opendesign.android.cadmini;

import java.io.File;
import java.util.ArrayList;

class DwgLoadTask implements Runnable {

    final DwgActivity activity;
    final File file;

    DwgLoadTask(DwgActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        int num = cadmini.getnumRefs();
        if (num >= 1) {
            cadmini.close();
        } else {
            cadmini.init();
        }
        cadmini.setFontFillPath(PathConstants.FONT_DIR);
        // Files over 3 * 1024 * 1024 = 3,145,728 bytes get fixed options. Smaller files follow the
        // show-all-font preference: flag 0 when it is enabled and 1 when it is not, with
        // retrograde set to 1.
        if (file.length() > 3 * 1024 * 1024) {
            cadmini.setOpenAllFont(1);
            cadmini.setOpenRetrograde(0);
            cadmini.setOpenDrawBlocks(1);
            cadmini.setOpenlinear(1);
            cadmini.setOpenLineWidth(1);
        } else {
            int flg = AppPrefs.isShowAllFont(activity.activityContext) ? 0 : 1;
            cadmini.setOpenAllFont(flg);
            cadmini.setOpenRetrograde(1);
            cadmini.setOpenDrawBlocks(flg);
            cadmini.setOpenlinear(flg);
            cadmini.setOpenLineWidth(flg);
        }
        if (cadmini.open(activity.filePath, new ArrayList<>())) {
            activity.handler.sendEmptyMessage(0);
        } else {
            activity.handler.sendEmptyMessage(0xfffffffd);
        }
    }
}
