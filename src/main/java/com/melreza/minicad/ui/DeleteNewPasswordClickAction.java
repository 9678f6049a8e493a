/*
 * Passes each debounced click to the activity's deleteNewPassword with the clicked view; the
 * Butterknife debouncing base only reaches doClick for clicks not swallowed as rapid repeats.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteNewPasswordClickAction extends DebouncingOnClickListener {
    final ForgotPasswordModifyActivity_ViewBinding binding;
    final ForgotPasswordModifyActivity activity;

    DeleteNewPasswordClickAction(ForgotPasswordModifyActivity_ViewBinding binding, ForgotPasswordModifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

            @Override
    public void doClick(View v) {
        activity.deleteNewPassword(v);

    }
}
