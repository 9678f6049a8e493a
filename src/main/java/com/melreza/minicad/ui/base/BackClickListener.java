/*
 * Click listener that closes the given BrowerActivity by calling its finish() whenever the view it
 * is attached to is clicked.
 */
package com.melreza.minicad.ui.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BrowerActivity activity;

    BackClickListener(BrowerActivity browerActivity) {
        activity = browerActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
