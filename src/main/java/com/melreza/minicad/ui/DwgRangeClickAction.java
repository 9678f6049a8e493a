/*
 * Last of the four debounced listeners feeding DwgActivity.onClick. Its binding and activity are
 * fixed at construction, and each accepted tap makes one call.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding; the tapped view goes straight to DwgActivity.onClick for handling.
 */
class DwgRangeClickAction extends DebouncingOnClickListener {
    final DwgActivity_ViewBinding binding;
    final DwgActivity activity;

    DwgRangeClickAction(DwgActivity_ViewBinding binding, DwgActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
