/*
 * Links one view on the About screen to AboutActivity. The constructor takes the binding and then
 * the activity, and doClick passes the view on without checking it.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click passing the tapped view to AboutActivity.onClick. Rapid repeat taps are dropped.
 */
class AboutShareClickAction extends DebouncingOnClickListener {
    final AboutActivity_ViewBinding binding;
    final AboutActivity activity;

    AboutShareClickAction(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
