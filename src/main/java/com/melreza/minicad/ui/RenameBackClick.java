/*
 * Back button of the rename screen. A click runs the activity's normal back handling through
 * onBackPressed.
 */
package com.melreza.minicad.ui;

import android.view.View;

class RenameBackClick implements View.OnClickListener {
    final RenameActivity activity;

    RenameBackClick(RenameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
