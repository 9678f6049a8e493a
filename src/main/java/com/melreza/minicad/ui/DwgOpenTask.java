/*
 * Runnable that sends the drawing check for the given path. It stores the call on DwgActivity as
 * openCall so it can be reached later, and routes the reply to DwgOpenCallback.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiClient;

class DwgOpenTask implements Runnable {

    final DwgActivity activity;
    final String path;

    DwgOpenTask(DwgActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        activity.openCall = ApiClient.getInstance().checkDrawing(path);
        activity.openCall.enqueue(new DwgOpenCallback(this));
    }
}
