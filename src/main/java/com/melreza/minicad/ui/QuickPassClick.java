/*
 * Debounced click handler that passes the tapped view itself on to QuickPassActivity.onclick. Fast
 * repeated taps are dropped by the ButterKnife base class.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuickPassClick extends DebouncingOnClickListener {
    final QuickPassActivity_ViewBinding binding;
    final QuickPassActivity activity;

    QuickPassClick(QuickPassActivity_ViewBinding binding, QuickPassActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onclick(p);
    }
}
