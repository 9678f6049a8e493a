/*
 * Connects one SettingActivity view to onClick, the method the logout, personal data and update
 * font listeners also call, so the activity must branch on the view it gets.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding. Quick repeat taps are ignored, and the rest go to the settings onClick.
 */
class SettingAboutClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingAboutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
