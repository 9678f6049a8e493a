/*
 * Keeps the details binding and activity in final fields set once. Every accepted tap is passed,
 * view included, to DrawingDetailsActivity.onClick and nothing else happens here.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder. The activity's onClick tells the bound views apart by id.
 */
class DetailsCollectionClick extends DebouncingOnClickListener {

    final DrawingDetailsActivity_ViewBinding binding;
    final DrawingDetailsActivity activity;

    DetailsCollectionClick(DrawingDetailsActivity_ViewBinding binding, DrawingDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
