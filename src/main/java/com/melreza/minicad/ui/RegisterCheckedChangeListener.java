/*
 * Forwards checked-state changes of a compound button to the register screen's own
 * onCheckedChanged. The button and its new state are passed on unchanged, with no debouncing for
 * toggles.
 */
package com.melreza.minicad.ui;

import android.widget.CompoundButton;

class RegisterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterCheckedChangeListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onCheckedChanged(buttonView, isChecked);
    }
}
