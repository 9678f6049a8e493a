/*
 * Completes the paid download: the response body is streamed into the target file, the file is
 * registered as a drawing and announced by broadcast, and the download dialog is switched to its
 * done state. Both paths act on DownloadConfirmListener's activity, whose downloadDialog and
 * apiCall this callback reads but does not create. An IOException while writing dismisses the
 * dialog, shows a failure toast and removes the partial file.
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

/**
 * Writes the downloaded drawing to the target file, registers it and switches the dialog to its
 * finished state.
 */
class PayDrawingFileCallback extends ApiCallback<okhttp3.ResponseBody> {
    /**
     * Gives access to the pay activity, its downloadDialog and apiCall, all read only when a
     * callback fires.
     */
    final DownloadConfirmListener parent;
    /**
     * Destination chosen by the caller; it is overwritten if present and deleted again if writing
     * fails.
     */
    final File file;
    PayDrawingFileCallback(DownloadConfirmListener parent,File file){
        this.parent=parent;
        this.file=file;
    }
    @Override
    public void onSuccess(okhttp3.ResponseBody dwgBody) {
        // A null body shows the drawing-not-found tip, and nothing is written.
        if (dwgBody == null) {
            ToastUtils.showMessage(R.string.tip_dwg_not_found);
        } else {
            // mkdir creates only the last directory level, so MARKET_DIR's parent must already
            // exist.
            File file1 = new File(PathConstants.MARKET_DIR);
            if (!file1.exists()) {
                file1.mkdir();
            }
            // Declared outside the try so the catch can close whatever was opened before the
            // failure.
            FileOutputStream fos = null;
            try {
                InputStream is = dwgBody.byteStream();
                fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                int len;
                // For a 2500-byte body the loop writes 1024, 1024 and 452 bytes, then read returns
                // -1.
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    fos.flush();
                }
                // These closes are reached only on success; on an exception the catch closes fos
                // and the body instead.
                fos.close();
                bis.close();
                is.close();
                // The drawing is registered and broadcast only after the whole file is written.
                FileUtils.replaceDrawing(new Drawing(file));
                // Sent through the activity, since this callback has no context of its own.
                Intent intent=new Intent("com.melreza.minicad.action.file_update");
                intent.putExtra("type","all_file");
                parent.activity.sendBroadcast(intent);
                // A visible openButton marks completion, and DownloadCancelClick checks exactly
                // this visibility.
                parent.activity.downloadDialog.openButton.setVisibility(View.VISIBLE);
                parent.activity.downloadDialog.successImage.setVisibility(View.VISIBLE);
                parent.activity.downloadDialog.progressBar.setVisibility(View.GONE);
                parent.activity.downloadDialog.secondProgressBar.setVisibility(View.GONE);
            } catch (IOException e) {
                FileUtils.closeQuietly(fos, dwgBody);
                // On a write failure the partial file is deleted so it is not left behind as a
                // drawing.
                if (parent.activity.downloadDialog != null) {
                    parent.activity.downloadDialog.dismiss();
                }
                ToastUtils.showMessage(parent.activity.getString(R.string.download_failed));
                // Deletion comes after fos has been closed, so the file is no longer held open.
                file.delete();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(AppError error) {
        // Dismissing also fires PayDownloadDismissListener, which finishes the activity.
        if (parent.activity.downloadDialog != null) {
            parent.activity.downloadDialog.dismiss();
        }
        // No error toast when the call was cancelled by the user.
        if (!parent.activity.apiCall.isCanceled()) {
            ToastUtils.showError(error);
        }
    }
}
