/*
 * Handles the reply to the drawing-details request for DrawingDetailsActivity. On success it shows
 * the content layout, refills the preview adapter, binds the details and keeps the data. On
 * failure it hides the layout, shows the no-network view and toasts the error. Both paths dismiss
 * the loading dialog they were given.
 */
package com.melreza.minicad.ui;

import android.view.View;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.DrawingDownload;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.widget.ToastUtils;

class DetailsInfoCallback extends ApiCallback<DrawingDownload> {

    final LoadingDialog loadingDialog;
    final DrawingDetailsActivity activity;

    DetailsInfoCallback(DrawingDetailsActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(DrawingDownload data) {
        activity.noWifi.setVisibility(View.GONE);
        activity.layout.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
        activity.adapter.getData().clear();
        activity.adapter.getData().addAll(data.getFilePreviews());
        activity.previews = data.getFilePreviews();
        activity.bindDetails(data);
        // The buttons are updated from the reply only for a logged-in user.
        if (MyApp.getInstance().isLoggedIn()) {
            activity.updateButtons(data);
        }
        // drawingInfo is assigned last. DownloadStarter, OrderCallback and SearchClickListener
        // read it later.
        activity.drawingInfo = data;
    }

    @Override
    public void onError(AppError error) {
        activity.layout.setVisibility(View.GONE);
        activity.noWifi.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
        ToastUtils.show(error);
    }
}
