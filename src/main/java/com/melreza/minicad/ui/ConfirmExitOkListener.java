/*
 * Yes-button handler for the exit prompt; it reaches the activity through the click listener that
 * created it and finishes that activity.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class ConfirmExitOkListener implements DialogInterface.OnClickListener {
    final ConfirmExitClickListener owner;

    ConfirmExitOkListener(ConfirmExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        //退出页面
        owner.activity.finish();
    }
}
