/*
 * Debounced listener that hands the tapped view to RegisterActivity.goLogin. Rapid repeated taps
 * are dropped by the ButterKnife base class.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterGoLoginClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterGoLoginClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goLogin(view);
    }
}
