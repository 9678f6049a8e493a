/*
 * Runs when the dialog's positive button is pressed and finishes the activity it reaches through
 * the ExitConfirmClick that created it.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class ExitConfirmYesListener implements DialogInterface.OnClickListener {
    final ExitConfirmClick click;

    ExitConfirmYesListener(ExitConfirmClick exitConfirmClick) {
        this.click = exitConfirmClick;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.click.activity.finish();
    }
}
