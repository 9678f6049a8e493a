/*
 * Close listener that finishes the register screen on any click.
 */
package com.melreza.minicad.ui;

import android.view.View;

class RegisterCloseClick implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterCloseClick(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
