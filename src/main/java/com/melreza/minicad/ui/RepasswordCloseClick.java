package com.melreza.minicad.ui;

import android.view.View;

/**
 * Close button that finishes the screen as the go-login button does, the countdown cancelled.
 */
class RepasswordCloseClick implements View.OnClickListener {
    final RepasswordActivity activity;

    RepasswordCloseClick(RepasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.btnGoLogin(v);
    }
}
