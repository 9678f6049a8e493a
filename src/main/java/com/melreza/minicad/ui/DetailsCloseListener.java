/*
 * Click handler that sets RESULT_OK on DrawingDetailsActivity and then finishes it, handing that
 * result back to the screen that started it.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.view.View;

class DetailsCloseListener implements View.OnClickListener {

    final DrawingDetailsActivity activity;

    DetailsCloseListener(DrawingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
