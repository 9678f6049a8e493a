/*
 * Closes the extract-drawing activity on any click of the view it is attached to.
 */
package com.melreza.minicad.ui;

import android.view.View;

class ExtractDrawingCloseListener implements View.OnClickListener {
    final ExtractDrawingActivity activity;

    ExtractDrawingCloseListener(ExtractDrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
