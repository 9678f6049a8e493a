/*
 * Shows a yes/no dialog when the view is clicked. Only the positive button continues, through
 * ExitConfirmYesListener, to finishing the ForgotPasswordSendCodeActivity. The negative button has
 * no listener, so pressing it only closes the dialog.
 */
package com.melreza.minicad.ui;

import android.view.View;

import com.oda_cad2.R;

class ExitConfirmClick implements View.OnClickListener {
    final ForgotPasswordSendCodeActivity activity;

    ExitConfirmClick(ForgotPasswordSendCodeActivity forgotPasswordSendCodeActivity) {
        this.activity = forgotPasswordSendCodeActivity;
    }

    @Override
    public void onClick(View view) {
        // Ask for confirmation before leaving the screen
        new android.support.v7.app.AlertDialog.Builder(this.activity).setMessage(R.string.prompt_title).setPositiveButton(R.string.prompt_yes, new ExitConfirmYesListener(this)).setNegativeButton(R.string.prompt_no, null).create().show();
    }
}
