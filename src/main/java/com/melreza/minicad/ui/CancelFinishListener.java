/*
 * Closes the password-modify activity when the dialog button it is attached to is pressed,
 * whatever button index arrives.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnClickListener {
    final ForgotPasswordModifyActivity activity;

    CancelFinishListener(ForgotPasswordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
