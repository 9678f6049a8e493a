/*
 * A Runnable that calls cadmini.viewRange with -1 for both arguments, regardless of the held
 * activity's margins.
 */
package com.melreza.minicad.ui;

import com.opendesign.android.cadmini;

class ResetViewRangeRunnable implements Runnable {
    final DwgActivity activity;

    ResetViewRangeRunnable(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        cadmini.viewRange(-1.0f, -1.0f);
    }
}
