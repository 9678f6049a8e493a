/*
 * Debounced listener that hands the tapped view to RegisterActivity.deletePassword. The
 * ButterKnife base class drops taps that repeat too quickly.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterDeletePasswordClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterDeletePasswordClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.deletePassword(view);
    }
}
