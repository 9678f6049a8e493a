/*
 * Debounced click handler that holds the view binding and DrawingDetailsActivity. It forwards each
 * accepted click, with its view, to downloadOnClick. The Butter Knife base class filters out rapid
 * repeated taps.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadClickAction extends DebouncingOnClickListener {

    final DrawingDetailsActivity_ViewBinding binding;
    final DrawingDetailsActivity activity;

    DownloadClickAction(DrawingDetailsActivity_ViewBinding binding, DrawingDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.downloadOnClick(v);
    }
}
