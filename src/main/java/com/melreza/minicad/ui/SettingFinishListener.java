/*
 * Closes SettingActivity when the attached view is clicked, by calling finish on the stored
 * activity.
 */
package com.melreza.minicad.ui;

import android.view.View;

class SettingFinishListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingFinishListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
