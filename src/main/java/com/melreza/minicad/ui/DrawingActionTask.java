/*
 * Runnable that wraps one request. Each run gets the ApiClient singleton, asks it for toggleAction
 * on the stored id and action, and enqueues that call with a new callback. The reply is handled
 * there, not in run.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiClient;

/**
 * Sends one action ("collect" or "like") on a drawing id, then hands the result to
 * DrawingActionCallback.
 */
class DrawingActionTask implements Runnable {

    final DrawingDetailsActivity activity;
    final long drawingId;
    final String action;

    DrawingActionTask(DrawingDetailsActivity activity, long drawingId, String action) {
        this.activity = activity;
        this.drawingId = drawingId;
        this.action = action;
    }

    @Override
    public void run() {
        ApiClient.getInstance().toggleAction(drawingId, action).enqueue(new DrawingActionCallback(this));
    }
}
