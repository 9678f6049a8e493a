/*
 * Second feeder into CodeDrawingActivity.onClick. Binding and activity are stored once in final
 * fields, and doClick passes the tapped view through unchanged.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that passes an accepted tap and its view to the code drawing activity's
 * onClick.
 */
class CodeDrawingOpenPictureClickListener extends DebouncingOnClickListener {

    final CodeDrawingActivity_ViewBinding binding;
    final CodeDrawingActivity activity;

    CodeDrawingOpenPictureClickListener(CodeDrawingActivity_ViewBinding binding, CodeDrawingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
