/*
 * Routes each debounced click to the activity's deleteConfirmPassword with the clicked view; the
 * Butterknife debouncing base only calls doClick for clicks it does not drop as rapid repeats.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteConfirmPasswordClickAction extends DebouncingOnClickListener {
    final ForgotPasswordModifyActivity_ViewBinding binding;
    final ForgotPasswordModifyActivity activity;

    DeleteConfirmPasswordClickAction(ForgotPasswordModifyActivity_ViewBinding binding, ForgotPasswordModifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

        @Override
    public void doClick(View v) {
        activity.deleteConfirmPassword(v);

    }
}
