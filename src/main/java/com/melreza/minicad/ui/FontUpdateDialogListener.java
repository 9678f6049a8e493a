/*
 * Starts downloading the font fixed at construction when a dialog button wired to this listener is
 * pressed, whichever button it was.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class FontUpdateDialogListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;
    final String fontName;

    FontUpdateDialogListener(SettingActivity activity, String fontName) {
        this.activity = activity;
        this.fontName = fontName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startFontDownload(fontName);
    }
}
