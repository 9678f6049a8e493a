/*
 * Hands each debounced click to the activity's btnRePassword with the clicked view; the
 * Butterknife base class ignores clicks that arrive too quickly after a previous one.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordModifyClickAction extends DebouncingOnClickListener {
    final ForgotPasswordModifyActivity_ViewBinding binding;
    final ForgotPasswordModifyActivity activity;

    ForgotPasswordModifyClickAction(ForgotPasswordModifyActivity_ViewBinding binding, ForgotPasswordModifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.btnRePassword(v);

    }
}
