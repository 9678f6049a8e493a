/*
 * A dialog button handler that finishes the activity held by its DwgOpenHandler, so pressing the
 * button also leaves that screen.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class OpenFailDismissListener implements DialogInterface.OnClickListener {
    final DwgOpenHandler handler;

    OpenFailDismissListener(DwgOpenHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }
}
