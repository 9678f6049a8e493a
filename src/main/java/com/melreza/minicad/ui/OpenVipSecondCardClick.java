/*
 * Connects the second card view of OpenVIPActivity; the two card listeners differ only in class
 * name, so every card-specific choice has to be made inside openClick.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as OpenVipFirstCardClick. Both pass the clicked view, so openClick receives whichever
 * fired.
 */
class OpenVipSecondCardClick extends DebouncingOnClickListener {
    final OpenVIPActivity_ViewBinding binding;
    final OpenVIPActivity activity;

    OpenVipSecondCardClick(OpenVIPActivity_ViewBinding binding, OpenVIPActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.openClick(p);
    }
}
