/*
 * Forwards a debounced click on the wallet recharge view to WalletRechargeActivity.setRecharge;
 * DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletRechargeClickListener extends DebouncingOnClickListener {

    final WalletRechargeActivity_ViewBinding binding;
    final WalletRechargeActivity activity;

    WalletRechargeClickListener(WalletRechargeActivity_ViewBinding binding, WalletRechargeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.setRecharge();
    }
}
