/*
 * Closes the forgot-password entry activity when the view holding this listener is clicked.
 */
package com.melreza.minicad.ui;

import android.view.View;

class ForgotPasswordNextCloseListener implements View.OnClickListener {
    final ForgotPasswordNextActivity activity;

    ForgotPasswordNextCloseListener(ForgotPasswordNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
