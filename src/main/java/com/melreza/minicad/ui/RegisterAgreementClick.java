/*
 * Routes one view of RegisterActivity's binding to goAgreement, holding the binding and activity
 * as final fields and adding nothing beyond the debounced forward.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click passing the tapped view to goAgreement. Rapid repeat taps are dropped.
 */
class RegisterAgreementClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterAgreementClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goAgreement(view);
    }
}
