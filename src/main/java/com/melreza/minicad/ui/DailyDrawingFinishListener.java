package com.melreza.minicad.ui;

import android.view.View;

/**
 * Any click on the attached view finishes the daily drawing activity.
 */
class DailyDrawingFinishListener implements View.OnClickListener {

    final DailyDrawingActivity activity;

    DailyDrawingFinishListener(DailyDrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
