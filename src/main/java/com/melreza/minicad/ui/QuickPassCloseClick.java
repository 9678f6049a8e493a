/*
 * Close listener, without debouncing, that finishes the quick pass screen on any click.
 */
package com.melreza.minicad.ui;

import android.view.View;

class QuickPassCloseClick implements View.OnClickListener {
    final QuickPassActivity activity;

    QuickPassCloseClick(QuickPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
