/*
 * Built from the account settings binding and activity, in that order. doClick passes its view on
 * unchanged, so the activity sees exactly which view was tapped.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding. Rapid repeat taps are dropped before they reach the account settings onClick
 * with the tapped view.
 */
class AccountSettingMyDownloadClickListener extends DebouncingOnClickListener {

    final AccountSettingActivity_ViewBinding binding;
    final AccountSettingActivity activity;

    AccountSettingMyDownloadClickListener(AccountSettingActivity_ViewBinding binding, AccountSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
