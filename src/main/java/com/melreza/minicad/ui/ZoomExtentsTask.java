/*
 * Runnable wrapping cadmini.viewZoomExtents so it can be queued and run later.
 */
package com.melreza.minicad.ui;

import com.opendesign.android.cadmini;

class ZoomExtentsTask implements Runnable {

    final DwgActivity activity;

    ZoomExtentsTask(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        cadmini.viewZoomExtents();
    }
}
