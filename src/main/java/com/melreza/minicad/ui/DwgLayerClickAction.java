/*
 * Holds the DwgActivity binding and activity in final fields set by the constructor. Each accepted
 * tap calls onClick exactly once.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding to DwgActivity.onClick; the base class drops rapid repeat taps before doClick.
 */
class DwgLayerClickAction extends DebouncingOnClickListener {
    final DwgActivity_ViewBinding binding;
    final DwgActivity activity;

    DwgLayerClickAction(DwgActivity_ViewBinding binding, DwgActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
