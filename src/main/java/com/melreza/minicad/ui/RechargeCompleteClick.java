/*
 * Debounced handler for the complete button on the recharge details screen. Rapid repeated taps
 * are collapsed into one setComplete() call on the activity.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeCompleteClick extends DebouncingOnClickListener {
    final RechargeDetailsActivity_ViewBinding binding;
    final RechargeDetailsActivity activity;

    RechargeCompleteClick(RechargeDetailsActivity_ViewBinding binding, RechargeDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.setComplete();
    }
}
