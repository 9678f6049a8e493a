/*
 * Saves one downloaded font into the font directory for SettingActivity and drives a one-at-a-time
 * download of the pending font list. After each successful write, the name is removed from
 * activity.fontList, the remaining count is shown, and startFontDownload is called for the new
 * first entry. When the list is empty, the progress dialog closes and a completion dialog appears.
 * A write error deletes the partial file and stops the chain; a network failure dismisses the
 * dialog and shows a toast unless the call was cancelled.
 */
package com.melreza.minicad.ui;

import android.support.v7.app.AlertDialog;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;

class FontDownloadCallback extends ApiCallback<ResponseBody> {

    final SettingActivity activity;
    final String fontName;

    FontDownloadCallback(SettingActivity activity, String fontName) {
        this.activity = activity;
        this.fontName = fontName;
    }

    @Override
    public void onSuccess(ResponseBody body) {
        // No unique name is chosen here, so an existing file of the same name is overwritten.
        final File font = new File(PathConstants.FONT_DIR, fontName);
        // Names that resolve outside FONT_DIR are rejected, and the dialog is closed without a
        // message.
        if (!isInside(new File(PathConstants.FONT_DIR), font)) {
            activity.progressDialog.dismiss();
            return;
        }
        FileOutputStream fos = null;
        try {
            InputStream is = body.byteStream();
            fos = new FileOutputStream(font);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            // Copies chunks of up to 1024 bytes until read returns -1, flushing after each one.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
            fos.close();
            bis.close();
            is.close();
            // Removing the finished name makes get(0) the next pending font; for example, [a, b,
            // c] becomes [b, c] after a succeeds, and b is requested next.
            activity.fontList.remove(fontName);
            activity.font.setText(activity.fontList.size() + activity.getString(R.string.tip_update_font_count));
            // download the remaining fonts one after another
            if (activity.fontList.size() > 0) {
                activity.startFontDownload(activity.fontList.get(0));
            } else {
                activity.progressDialog.dismiss();
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.tip_update_font_over2)
                        .setPositiveButton(R.string.ok, null).show();
                activity.font.setText(R.string.tip_update_font_over2);
            }
        } catch (IOException e) {
            // The chain ends here: the partial file is removed, and names not yet downloaded stay
            // in fontList.
            FileUtils.closeQuietly(fos, body);
            font.delete();
            activity.progressDialog.dismiss();
            ToastUtils.show(R.string.download_failed);
            e.printStackTrace();
        }
    }

    /**
     * The superclass handler runs first; cancelled calls only dismiss the dialog, while other
     * failures also show a network error toast.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        super.onFailure(call, t);
        activity.progressDialog.dismiss();
        if (!call.isCanceled()) {
            ToastUtils.show(R.string.network_error);
        }
    }

    @Override
    public void onError(AppError error) {

    }

    /**
     * Compares canonical paths with a trailing separator, so a sibling such as /a/font2/x is
     * outside base /a/font; an IOException counts as outside.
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
