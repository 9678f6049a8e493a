/*
 * Reply callback whose success and failure methods both take no action, so a drawing API reply
 * routed here changes nothing.
 */
package com.melreza.minicad.ui;

import java.io.IOException;

import com.melreza.minicad.api.DrawingApi;

class DwgEmptyCallback implements DrawingApi.ReplyCallback {

    final DwgActivity activity;

    DwgEmptyCallback(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(okhttp3.Call call, String absolutePath) {

    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

    }
}
