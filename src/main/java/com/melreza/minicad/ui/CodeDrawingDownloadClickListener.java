/*
 * One of two debounced listeners that both call CodeDrawingActivity.onClick. The activity must
 * therefore decide from the view which action a tap means.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding. Rapid repeat taps are dropped, and an accepted tap reaches the code drawing
 * onClick.
 */
class CodeDrawingDownloadClickListener extends DebouncingOnClickListener {

    final CodeDrawingActivity_ViewBinding binding;
    final CodeDrawingActivity activity;

    CodeDrawingDownloadClickListener(CodeDrawingActivity_ViewBinding binding, CodeDrawingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
