/*
 * Binds a SettingActivity view to the onClick shared with the about, personal data and update font
 * listeners; what a tap does depends only on the view passed.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding routing an accepted tap, with its view, to the settings activity's onClick.
 */
class SettingLogoutClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingLogoutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
