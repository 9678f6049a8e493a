/*
 * Passes taps from one account settings view to the same onClick that its six sibling listeners
 * use. The fields are final and are set once from the constructor arguments.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding routing an accepted tap, with its view, to the account settings activity's
 * onClick.
 */
class AccountSettingNameClickListener extends DebouncingOnClickListener {

    final AccountSettingActivity_ViewBinding binding;
    final AccountSettingActivity activity;

    AccountSettingNameClickListener(AccountSettingActivity_ViewBinding binding, AccountSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
