/*
 * Saves the downloaded daily drawing into the drawing directory and records it for
 * DailyDrawingActivity. onSuccess derives a unique file from activity.drawing's name, refuses
 * paths outside the directory and streams the body to disk. It then hands a Drawing for the file
 * to FileUtils.replaceDrawing, broadcasts a file-update intent, renames activity.drawing to the
 * written file and saves it through AppPrefs before showing the open state. A null body, a
 * rejected path, an IO error and onError each re-enable downloading with setDownloadEnabled(true).
 */
package com.melreza.minicad.ui;

import android.content.Intent;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.utils.AppPrefs;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

class DailyDrawingDownloadCallback extends ApiCallback<ResponseBody> {

    final DailyDrawingActivity activity;

    DailyDrawingDownloadCallback(DailyDrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseBody body) {
        if (body == null) {
            ToastUtils.show(R.string.tip_dwg_not_found);
            activity.setDownloadEnabled(true);
            return;
        }
        // The unique name can differ from the requested one, which is why activity.drawing is
        // renamed after the copy.
        File dwg = FileUtils.uniqueFile(new File(PathConstants.DWG_DIR, activity.drawing.getName()));
        // The canonical path must stay under DWG_DIR; a name that resolves elsewhere is treated as
        // not found.
        if (!isInside(new File(PathConstants.DWG_DIR), dwg)) {
            ToastUtils.show(R.string.tip_dwg_not_found);
            activity.setDownloadEnabled(true);
            return;
        }
        FileOutputStream fos = null;
        try {
            InputStream is = body.byteStream();
            fos = new FileOutputStream(dwg);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            // Each chunk of up to 1024 bytes is written and flushed before the next read; read
            // returns -1 at end of stream.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
            fos.close();
            bis.close();
            is.close();
            // Uses replaceDrawing for the new file's record, where the code drawing download uses
            // a plain insert.
            FileUtils.replaceDrawing(new Drawing(dwg));
            Intent intent = new Intent("com.melreza.minicad.action.file_update");
            intent.putExtra("type", "all_file");
            activity.sendBroadcast(intent);
            activity.drawing.setName(dwg.getName());
            // Saved after the rename, so the persisted record names the file actually on disk.
            AppPrefs.setDwgDownload(activity.activityContext, activity.drawing);
            activity.showOpenState();
        } catch (IOException e) {
            // Closes open streams, deletes the partial file and re-enables the download so the
            // user can retry.
            FileUtils.closeQuietly(fos, body);
            dwg.delete();
            activity.setDownloadEnabled(true);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(AppError error) {
        ToastUtils.show(error);
        activity.setDownloadEnabled(true);
    }

    /**
     * A trailing separator is added before the prefix test, so /a/dwg2/x is outside base /a/dwg;
     * an IOException counts as outside.
     */
    private static boolean isInside(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
