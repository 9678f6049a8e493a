/*
 * Passes one settings switch's changes to the onCheckedChanged shared with the font and daily push
 * switches; nothing filters them, so changes made from code are forwarded too.
 */
package com.melreza.minicad.ui;

import android.widget.CompoundButton;

/**
 * Third switch routed to the activity's single onCheckedChanged. The switch and its new checked
 * state are passed along.
 */
class SettingLineWidthSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingLineWidthSwitchListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onCheckedChanged(buttonView, isChecked);
    }
}
