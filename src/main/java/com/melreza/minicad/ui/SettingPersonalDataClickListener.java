/*
 * Connects one SettingActivity view to the onClick that the about, logout and update font
 * listeners also call, so the activity must tell the taps apart by view.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding. Repeat taps are dropped, and an accepted tap reaches the settings onClick
 * with its view.
 */
class SettingPersonalDataClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingPersonalDataClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
