/*
 * One of four debounced listeners that all lead to AboutActivity.onClick. It keeps the binding and
 * activity it was given for as long as it lives.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click, with the clicked view, to AboutActivity.onClick. Rapid repeats are
 * dropped by the base class.
 */
class AboutActivityAboutUsClick extends DebouncingOnClickListener {
    final AboutActivity target;
    final AboutActivity_ViewBinding binding;

    AboutActivityAboutUsClick(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity aboutActivity) {
        this.binding = aboutActivity_ViewBinding;
        this.target = aboutActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged, so onClick picks the action from which view it gets.
        this.target.onClick(view);
    }
}
