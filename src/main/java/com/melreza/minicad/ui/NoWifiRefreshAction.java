/*
 * Debounced click handler that holds the view binding and DrawingDetailsActivity. It forwards each
 * accepted click to noWifiRefresh, and the base class drops rapid repeated taps.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoWifiRefreshAction extends DebouncingOnClickListener {

    final DrawingDetailsActivity_ViewBinding binding;
    final DrawingDetailsActivity activity;

    NoWifiRefreshAction(DrawingDetailsActivity_ViewBinding binding, DrawingDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.noWifiRefresh();
    }
}
