/*
 * Handles the result of a daily drawing info request. On success it makes the name end in .dwg,
 * stamps the time of receipt, stores the record as activity.drawing, shows it and persists it
 * through AppPrefs. On error it falls back to the drawing already held, choosing the open state or
 * the download state by whether that file exists in the drawing directory.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.DwgDownload;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.utils.AppPrefs;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.io.File;

class DailyDrawingInfoCallback extends ApiCallback<DwgDownload> {

    final DailyDrawingActivity activity;

    DailyDrawingInfoCallback(DailyDrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DwgDownload download) {
        // A null result leaves the activity unchanged.
        if (download == null) return;
        // For example, a name of plan becomes plan.dwg, while plan.dwg is kept as is.
        if (!FileUtils.isDwgFile(download.getName())) {
            download.setName(download.getName() + ".dwg");
        }
        download.setTime(System.currentTimeMillis());
        activity.setDownloadEnabled(true);
        // Shaking is switched off and scheduleShake is called; onError sets shakeEnabled back to
        // true.
        activity.shakeEnabled = false;
        activity.scheduleShake();
        activity.drawing = download;
        activity.showFileInfo();
        AppPrefs.setDwgDownload(activity.activityContext, download);
    }

    @Override
    public void onError(AppError error) {
        ToastUtils.show(error);
        activity.shakeEnabled = true;
        // fall back to the last known drawing, if any
        if (activity.drawing != null) {
            activity.showFileInfo();
            File file = new File(PathConstants.DWG_DIR, activity.drawing.getName());
            // The file already on disk means it can be opened directly; otherwise the user is
            // offered the download.
            if (file.isFile() && file.exists()) {
                activity.showOpenState();
            } else {
                activity.setDownloadEnabled(true);
            }
        } else {
            // With no drawing held, the labels prompt for a file and the size is cleared.
            activity.fileName.setText(R.string.tip_request_file);
            activity.fileSize.setText(null);
        }
    }
}
