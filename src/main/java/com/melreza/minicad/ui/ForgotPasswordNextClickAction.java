/*
 * Sends each debounced click to the activity's btnNext with the clicked view; Butterknife's
 * debouncing base class filters out clicks in quick succession before doClick runs.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordNextClickAction extends DebouncingOnClickListener {
    final ForgotPasswordNextActivity_ViewBinding binding;
    final ForgotPasswordNextActivity activity;

    ForgotPasswordNextClickAction(ForgotPasswordNextActivity_ViewBinding binding, ForgotPasswordNextActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.btnNext(v);

    }
}
