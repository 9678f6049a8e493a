/*
 * Links a bound view of UploadPromptActivity to the onClick shared with the link listener; the two
 * differ only in class name, so the view carries the distinction.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that passes an accepted tap and its view to the upload prompt activity's
 * onClick.
 */
class UploadPromptCancelClickListener extends DebouncingOnClickListener {

    final UploadPromptActivity_ViewBinding binding;
    final UploadPromptActivity activity;

    UploadPromptCancelClickListener(UploadPromptActivity_ViewBinding binding, UploadPromptActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
