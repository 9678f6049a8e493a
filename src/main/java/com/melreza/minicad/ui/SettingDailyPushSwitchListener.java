/*
 * Connects a settings switch to the onCheckedChanged shared with the font and line width switches;
 * unlike the click listeners there is no debounce, so programmatic setChecked calls also arrive.
 */
package com.melreza.minicad.ui;

import android.widget.CompoundButton;

/**
 * Forwards every check change to the activity's single onCheckedChanged, together with the switch
 * that changed.
 */
class SettingDailyPushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingDailyPushSwitchListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onCheckedChanged(buttonView, isChecked);
    }
}
