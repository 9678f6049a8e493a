/*
 * Acts on the reply to DwgOpenTask's drawing check. A reply of "0" schedules a delayed open of the
 * path and shows a loading dialog if none exists yet. Any other reply dismisses the loading dialog
 * and downloads the file instead. A failed check falls back to opening the path.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.ui.dialog.DownloadProgressDialog;

class DwgOpenCallback extends ApiCallback<String> {

    final DwgOpenTask task;

    DwgOpenCallback(DwgOpenTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String data) {
        if (data.equals("0")) {
            task.activity.openDelayed(task.path);
            task.activity.downloadRequested = false;
            if (task.activity.loadingDialog == null) {
                task.activity.loadingDialog = new DownloadProgressDialog(task.activity);
                task.activity.loadingDialog.show();
            }
        } else {
            task.activity.loadingDialog.dismiss();
            task.activity.downloadFile(task.path);
            task.activity.downloadRequested = true;
        }
    }

    @Override
    public void onError(AppError error) {
        task.activity.downloadRequested = false;
        task.activity.openDelayed(task.path);
    }
}
