/*
 * Calls cadmini.viewRange with the activity's marginX and marginY as they are when run, not when
 * the runnable is created.
 */
package com.melreza.minicad.ui;

import com.opendesign.android.cadmini;

class ViewRangeRunnable implements Runnable {
    final DwgActivity activity;

    ViewRangeRunnable(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        cadmini.viewRange(activity.marginX, activity.marginY);
    }
}
