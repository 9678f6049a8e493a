/*
 * Finishes the DwgOpenHandler's activity when the dialog button is pressed, whatever button index
 * is reported.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class RenderFailDismissListener implements DialogInterface.OnClickListener {
    final DwgOpenHandler handler;

    RenderFailDismissListener(DwgOpenHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }
}
