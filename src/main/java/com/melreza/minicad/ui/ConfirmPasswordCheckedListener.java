/*
 * Forwards each checked-state change of the compound button it is attached to, unchanged, to the
 * activity's onCheckedConfirmPassword along with the button itself.
 */
package com.melreza.minicad.ui;

import android.widget.CompoundButton;

class ConfirmPasswordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ForgotPasswordModifyActivity_ViewBinding binding;
    final ForgotPasswordModifyActivity activity;

    ConfirmPasswordCheckedListener(ForgotPasswordModifyActivity_ViewBinding binding, ForgotPasswordModifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.onCheckedConfirmPassword(button, isChecked);
    }
}
