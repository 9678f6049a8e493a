/*
 * DrawingActionTask builds this with itself as the argument and it is kept in the task field.
 * onSuccess leaves the DrawingDownload reply unread, so the screen is not updated from the
 * server's answer.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.DrawingDownload;
import com.melreza.minicad.widget.ToastUtils;

/**
 * Reply handler for DrawingActionTask; only the error path acts, showing the error as a toast.
 */
class DrawingActionCallback extends ApiCallback<DrawingDownload> {

    final DrawingActionTask task;

    DrawingActionCallback(DrawingActionTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(DrawingDownload data) {
    }

    @Override
    public void onError(AppError error) {
        ToastUtils.show(error);
    }
}
