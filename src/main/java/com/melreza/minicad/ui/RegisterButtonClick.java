/*
 * Routes the register view to btnRegister; because the debounce comes from the parent class, a
 * second tap inside the debounce window never reaches btnRegister.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click passing the view to btnRegister. Rapid repeat taps are dropped.
 */
class RegisterButtonClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterButtonClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btnRegister(view);
    }
}
