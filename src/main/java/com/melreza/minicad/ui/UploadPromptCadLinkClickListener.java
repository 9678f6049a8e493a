/*
 * Connects one bound view of UploadPromptActivity to its onClick, which the cancel listener also
 * calls, so the activity decides what a tap does from the view it receives.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding. Rapid repeat taps are dropped, and an accepted tap reaches the upload prompt
 * onClick with its view.
 */
class UploadPromptCadLinkClickListener extends DebouncingOnClickListener {

    final UploadPromptActivity_ViewBinding binding;
    final UploadPromptActivity activity;

    UploadPromptCadLinkClickListener(UploadPromptActivity_ViewBinding binding, UploadPromptActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
