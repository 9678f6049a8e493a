/*
 * Second close listener with the same behaviour: any click finishes the quick pass screen.
 */
package com.melreza.minicad.ui;

import android.view.View;

class QuickPassCloseClickAlt implements View.OnClickListener {
    final QuickPassActivity activity;

    QuickPassCloseClickAlt(QuickPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
