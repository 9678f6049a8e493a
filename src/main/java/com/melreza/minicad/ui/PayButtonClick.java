/*
 * Debounced handler for the pay screen's pay button. Rapid double taps are collapsed by the
 * ButterKnife base class into a single pay() call.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayButtonClick extends DebouncingOnClickListener {
    final PayActivity_ViewBinding binding;
    final PayActivity activity;

    PayButtonClick(PayActivity_ViewBinding binding, PayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.pay();
    }
}
