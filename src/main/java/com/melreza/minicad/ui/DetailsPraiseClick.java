/*
 * Built with the details binding and activity, in that order. doClick makes one onClick call for
 * each accepted tap and passes the view unchanged.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced forwarder into the same onClick, bound to other views.
 */
class DetailsPraiseClick extends DebouncingOnClickListener {

    final DrawingDetailsActivity_ViewBinding binding;
    final DrawingDetailsActivity activity;

    DetailsPraiseClick(DrawingDetailsActivity_ViewBinding binding, DrawingDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
