/*
 * Hooks one settings switch to SettingActivity.onCheckedChanged with no debounce, so every change,
 * including one made by setChecked from code while attached, reaches the activity with the switch.
 */
package com.melreza.minicad.ui;

import android.widget.CompoundButton;

/**
 * Another switch routed to the activity's single onCheckedChanged, which receives the switch and
 * its new state.
 */
class SettingAllFontSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingAllFontSwitchListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onCheckedChanged(buttonView, isChecked);
    }
}
