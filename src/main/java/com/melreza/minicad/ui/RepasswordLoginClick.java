/*
 * Debounced go-login handler for the password reset screen. Fast repeated taps reach
 * RepasswordActivity.btnGoLogin once, with the tapped view passed along.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RepasswordLoginClick extends DebouncingOnClickListener {
    final RepasswordActivity_ViewBinding binding;
    final RepasswordActivity activity;

    RepasswordLoginClick(RepasswordActivity_ViewBinding binding, RepasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btnGoLogin(view);
    }
}
