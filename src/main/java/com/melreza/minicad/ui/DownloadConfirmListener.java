/*
 * Confirm button of the pay dialog. It replaces the pay dialog with a download dialog and starts
 * downloading the drawing into a file under the market directory. It then wires the download
 * dialog's open, cancel and dismiss listeners to this object. The call is stored on the activity
 * so the cancel listener can abort it, and dwgFile is shared with the open listener and the
 * download callback.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

import com.melreza.minicad.PathConstants;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.ui.dialog.DownLoadDialog;
import com.melreza.minicad.utils.FileUtils;

import java.io.File;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

    final PayActivity activity;
    /**
     * Target path chosen in onClick. It is null until the first confirm, and OpenDrawingClick
     * reads it later.
     */
    File dwgFile;
    DownloadConfirmListener(PayActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.payDialog.dismiss();
        // The download dialog is created once and reused on later confirms.
        if (activity.downloadDialog == null) {
            activity.downloadDialog = new DownLoadDialog(activity);
        }
        // For example, a title "a/b" becomes "a_b.dwg" before being passed through
        // FileUtils.uniqueFile.
        dwgFile = FileUtils.uniqueFile(new File(PathConstants.MARKET_DIR, fileName(activity.drawing.getTitle()) + ".dwg"));
        activity.apiCall = ApiClient.getInstance().download(activity.drawing.getDownLoad());
        activity.apiCall.enqueue(new PayDrawingFileCallback(this,dwgFile));
        activity.downloadDialog.setOpenListener(new OpenDrawingClick(this));
        activity.downloadDialog.setCancelListener(new DownloadCancelClick(this));
        activity.downloadDialog.setOnDismissListener(new PayDownloadDismissListener(this));
        activity.downloadDialog.show();
    }

    /**
     * Both path separators are replaced so a title cannot name a subdirectory. A null title
     * becomes "null" through String.valueOf.
     */
    private static String fileName(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_');
    }
}
