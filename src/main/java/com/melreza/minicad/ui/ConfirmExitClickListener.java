/*
 * Asks the user to confirm leaving the password-modify screen: a click shows a yes/no dialog whose
 * yes button finishes the activity through ConfirmExitOkListener, while no just dismisses the
 * dialog.
 */
package com.melreza.minicad.ui;

import android.view.View;

import com.oda_cad2.R;

class ConfirmExitClickListener implements View.OnClickListener {
    final ForgotPasswordModifyActivity activity;

    ConfirmExitClickListener(ForgotPasswordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new android.support.v7.app.AlertDialog.Builder(activity).setMessage(R.string.prompt_title)
                .setPositiveButton(R.string.prompt_yes, new ConfirmExitOkListener(this))
                .setNegativeButton(R.string.prompt_no, null).create().show();
    }
}
