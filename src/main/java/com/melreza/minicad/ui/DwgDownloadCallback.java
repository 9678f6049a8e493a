/*
 * Saves a DwgActivity drawing download into the file DwgDownloadTask chose. The body is streamed
 * to disk, registered through FileUtils.replaceDrawing and broadcast as file_update. The dialog
 * then shows its success image, with the cancel button relabelled OK. An I/O error releases the
 * streams, closes the dialog, toasts and deletes the partial file.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;

import com.melreza.minicad.PathConstants;
import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DwgDownloadCallback extends ApiCallback<okhttp3.ResponseBody> {

    final DwgDownloadTask task;
    final File file;

    DwgDownloadCallback(DwgDownloadTask task, File outFile) {
        this.task = task;
        this.file = outFile;
    }

    @Override
    public void onSuccess(okhttp3.ResponseBody data) {
        // A null body leaves nothing to write, so only the not-found toast is shown and the dialog
        // stays open.
        if (data == null) {
            ToastUtils.show(R.string.tip_dwg_not_found);
            return;
        }
        // mkdir creates only the last path level, so the parent of MARKET_DIR must already exist.
        File dir = new File(PathConstants.MARKET_DIR);
        if (!dir.exists()) {
            dir.mkdir();
        }
        FileOutputStream fos = null;
        try {
            InputStream is = data.byteStream();
            fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            // Each 1024-byte read is written and flushed until read returns -1 at end of stream.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
            fos.close();
            bis.close();
            is.close();
            FileUtils.replaceDrawing(new Drawing(file));
            Intent intent = new Intent("com.melreza.minicad.action.file_update");
            intent.putExtra("type", "all_file");
            task.activity.sendBroadcast(intent);
            // This flow has no open button. The button that could cancel the call now reads OK.
            task.activity.downloadDialog.cancelButton.setText(
                    task.activity.getResources().getString(R.string.ok));
            task.activity.downloadDialog.successImage.setVisibility(View.VISIBLE);
            task.activity.downloadDialog.progressBar.setVisibility(View.GONE);
            task.activity.downloadDialog.secondProgressBar.setVisibility(View.GONE);
        } catch (IOException e) {
            FileUtils.closeQuietly(fos, data);
            task.activity.downloadDialog.dismiss();
            ToastUtils.show(task.activity.getString(R.string.download_failed));
            file.delete();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(AppError error) {
        task.activity.downloadDialog.dismiss();
        // The toast is skipped whenever downloadCall.isCanceled() returns true.
        if (!task.activity.downloadCall.isCanceled()) {
            ToastUtils.show(error);
        }
    }
}
