/*
 * Another feeder into AccountSettingActivity.onClick. The activity reference it holds is the one
 * passed at construction, and each accepted tap calls it once with the tapped view.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding. Repeat taps are dropped, and the rest reach the account settings onClick with
 * their view.
 */
class AccountSettingPasswordClickListener extends DebouncingOnClickListener {

    final AccountSettingActivity_ViewBinding binding;
    final AccountSettingActivity activity;

    AccountSettingPasswordClickListener(AccountSettingActivity_ViewBinding binding, AccountSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
