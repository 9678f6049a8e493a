/*
 * Forwards each click that survives Butterknife's debouncing to the extract activity's onClick,
 * passing the clicked view along unchanged.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExtractDrawingClickAction extends DebouncingOnClickListener {
    final ExtractDrawingActivity_ViewBinding binding;
    final ExtractDrawingActivity activity;

    ExtractDrawingClickAction(ExtractDrawingActivity_ViewBinding binding, ExtractDrawingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
