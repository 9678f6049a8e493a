/*
 * Saves a details-screen download into the file DownloadStarter chose. On success the body is
 * streamed to disk, registered through FileUtils.replaceDrawing and broadcast as file_update, and
 * the dialog shows its open and success state. An I/O error releases the streams, dismisses the
 * dialog, toasts and deletes the partial file.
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

class DrawingFileCallback extends ApiCallback<okhttp3.ResponseBody> {

    final DownloadStarter starter;
    final File file;

    DrawingFileCallback(DownloadStarter starter, File outFile) {
        this.starter = starter;
        this.file = outFile;
    }

    @Override
    public void onSuccess(okhttp3.ResponseBody data) {
        // With no body there is nothing to write. Only a toast appears, and the dialog is left as
        // it is.
        if (data == null) {
            ToastUtils.show(R.string.tip_dwg_not_found);
            return;
        }
        File dir = new File(PathConstants.MARKET_DIR);
        // The market directory is created on demand, before the output stream opens a file inside
        // it.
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
            // Copies in 1024-byte chunks until read returns -1 at end of stream, flushing after
            // every chunk.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
            fos.close();
            bis.close();
            is.close();
            // The drawing is registered and broadcast only after the streams are closed, so
            // receivers get the whole file.
            FileUtils.replaceDrawing(new Drawing(file));
            Intent intent = new Intent("com.melreza.minicad.action.file_update");
            intent.putExtra("type", "all_file");
            starter.activity.sendBroadcast(intent);
            // A visible open button marks success. CancelDownloadListener checks it so that it
            // does not cancel a finished call.
            starter.activity.downloadDialog.openButton.setVisibility(View.VISIBLE);
            starter.activity.downloadDialog.successImage.setVisibility(View.VISIBLE);
            starter.activity.downloadDialog.progressBar.setVisibility(View.GONE);
            starter.activity.downloadDialog.secondProgressBar.setVisibility(View.GONE);
        } catch (IOException e) {
            FileUtils.closeQuietly(fos, data);
            starter.activity.downloadDialog.dismiss();
            ToastUtils.show(starter.activity.getString(R.string.download_failed));
            file.delete();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(AppError error) {
        starter.activity.downloadDialog.dismiss();
        // The toast is skipped when the call was cancelled.
        if (!starter.activity.downloadCall.isCanceled()) {
            ToastUtils.show(error);
        }
    }
}
