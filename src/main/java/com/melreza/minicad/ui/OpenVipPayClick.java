/*
 * Debounced pay-button handler for the open-VIP screen. Rapid repeated taps are filtered by the
 * ButterKnife base class before pay() is called.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenVipPayClick extends DebouncingOnClickListener {
    final OpenVIPActivity_ViewBinding binding;
    final OpenVIPActivity activity;

    OpenVipPayClick(OpenVIPActivity_ViewBinding binding, OpenVIPActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.pay();
    }
}
