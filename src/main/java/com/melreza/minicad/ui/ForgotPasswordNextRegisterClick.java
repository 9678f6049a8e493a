/*
 * Passes a click to ForgotPasswordNextActivity.goRegister along with the clicked view. The click
 * goes through Butter Knife's DebouncingOnClickListener, which drops repeat clicks until it
 * re-enables itself.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordNextRegisterClick extends DebouncingOnClickListener {
    final ForgotPasswordNextActivity target;
    final ForgotPasswordNextActivity_ViewBinding binding;

    ForgotPasswordNextRegisterClick(ForgotPasswordNextActivity_ViewBinding forgotPasswordNextActivity_ViewBinding, ForgotPasswordNextActivity forgotPasswordNextActivity) {
        this.binding = forgotPasswordNextActivity_ViewBinding;
        this.target = forgotPasswordNextActivity;
    }

    /**
     * DebouncingOnClickListener calls doClick from its own onClick, so the body runs only for
     * clicks that pass its debounce.
     */
    @Override
    public void doClick(View view) {
        this.target.goRegister(view);
    }
}
