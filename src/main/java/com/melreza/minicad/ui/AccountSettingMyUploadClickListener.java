/*
 * Sends one account settings view's taps to the activity's single onClick. The listener adds no
 * check of its own, so whether anything happens depends on that method alone.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding. Quick repeat taps are ignored, and an accepted tap goes to the account
 * settings onClick.
 */
class AccountSettingMyUploadClickListener extends DebouncingOnClickListener {

    final AccountSettingActivity_ViewBinding binding;
    final AccountSettingActivity activity;

    AccountSettingMyUploadClickListener(AccountSettingActivity_ViewBinding binding, AccountSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
