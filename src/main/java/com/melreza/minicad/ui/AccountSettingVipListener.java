/*
 * Forwards a debounced click on the account settings VIP view to the activity's vipOpen method,
 * passing the clicked view; DebouncingOnClickListener drops rapid repeat clicks before calling
 * doClick.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSettingVipListener extends DebouncingOnClickListener {

    final AccountSettingActivity_ViewBinding binding;
    final AccountSettingActivity activity;

    AccountSettingVipListener(AccountSettingActivity_ViewBinding binding, AccountSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.vipOpen(view);
    }
}
