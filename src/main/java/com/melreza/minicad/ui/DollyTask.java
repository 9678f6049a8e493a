/*
 * Runnable that captures dx and dy at construction and passes them to cadmini.dolly when it runs,
 * so the call can be queued for later.
 */
package com.melreza.minicad.ui;

import com.opendesign.android.cadmini;

class DollyTask implements Runnable {

    final DwgActivity activity;
    final float dx;
    final float dy;

    DollyTask(DwgActivity activity, float dx, float dy) {
        this.activity = activity;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void run() {
        cadmini.dolly(dx, dy);
    }
}
