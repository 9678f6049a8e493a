/*
 * Connects the first card view of OpenVIPActivity to openClick; the second card's listener calls
 * the same method, so openClick must branch on the view it is given.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that passes the tapped view to openClick. Rapid repeat taps are dropped.
 */
class OpenVipFirstCardClick extends DebouncingOnClickListener {
    final OpenVIPActivity_ViewBinding binding;
    final OpenVIPActivity activity;

    OpenVipFirstCardClick(OpenVIPActivity_ViewBinding binding, OpenVIPActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.openClick(p);
    }
}
