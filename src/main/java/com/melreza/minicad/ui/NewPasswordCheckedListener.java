/*
 * Passes every checked-state change of the compound button it is attached to straight to the
 * activity's onCheckedNewPassword, with the button and its new state.
 */
package com.melreza.minicad.ui;

import android.widget.CompoundButton;

class NewPasswordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ForgotPasswordModifyActivity_ViewBinding binding;
    final ForgotPasswordModifyActivity activity;

    NewPasswordCheckedListener(ForgotPasswordModifyActivity_ViewBinding binding, ForgotPasswordModifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.onCheckedNewPassword(button, isChecked);
    }
}
