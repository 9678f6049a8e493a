package com.melreza.minicad.ui;

import android.widget.CompoundButton;

/**
 * Relays check-state changes, with the button and its new state, unchanged to
 * LoginActivity.onCheckedChanged, so the activity decides what they mean. Unlike the click relays,
 * it is not debounced.
 */
class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity target;
    final LoginActivity_ViewBinding binding;

    LoginCheckedChangeListener(LoginActivity_ViewBinding loginActivity_ViewBinding, LoginActivity loginActivity) {
        this.binding = loginActivity_ViewBinding;
        this.target = loginActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.target.onCheckedChanged(compoundButton, isChecked);
    }
}
