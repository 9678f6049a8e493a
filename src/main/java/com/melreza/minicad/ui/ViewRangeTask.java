/*
 * Runnable that passes DwgActivity's marginX and marginY, read at run time, to cadmini.viewRange.
 */
package com.melreza.minicad.ui;

import com.opendesign.android.cadmini;

class ViewRangeTask implements Runnable {

    final DwgActivity activity;

    ViewRangeTask(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        cadmini.viewRange(activity.marginX, activity.marginY);
    }
}
