/*
 * Forwards the renderer's done and failed events to DwgActivity's handler as empty messages, so
 * the activity reacts on the handler's thread.
 */
package com.melreza.minicad.ui;

import com.oda_cad.views.ViewRender;

class DwgRenderListener implements ViewRender.RenderListener {

    final DwgActivity activity;

    DwgRenderListener(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderFailed() {
        activity.handler.sendEmptyMessage(0xfffffffe);
    }

    @Override
    public void onRenderDone() {
        activity.handler.sendEmptyMessage(2);
    }
}
