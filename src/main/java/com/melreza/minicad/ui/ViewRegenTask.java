/*
 * Runnable that calls cadmini.viewRegen when run, so the call can be queued.
 */
package com.melreza.minicad.ui;

import com.opendesign.android.cadmini;

class ViewRegenTask implements Runnable {

    final DwgActivity activity;

    ViewRegenTask(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        cadmini.viewRegen();
    }
}
