/*
 * Closes CodeDrawingActivity when the attached view is clicked, by calling finish on the stored
 * activity.
 */
package com.melreza.minicad.ui;

import android.view.View;

class CodeDrawingFinishListener implements View.OnClickListener {

    final CodeDrawingActivity activity;

    CodeDrawingFinishListener(CodeDrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
