/*
 * Links one SettingActivity view to the shared onClick also used by the about, logout and personal
 * data listeners, leaving the activity to branch on the view.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that passes an accepted tap and its view to the settings activity's onClick.
 */
class SettingUpdateFontClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingUpdateFontClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
