/*
 * Dialog button handler that finishes DwgActivity, whichever button was pressed.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final DwgActivity activity;

    FinishOnClickListener(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
