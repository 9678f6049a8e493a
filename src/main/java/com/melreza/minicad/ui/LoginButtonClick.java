/*
 * Passes a click to LoginActivity.btnLogin along with the clicked view, after Butter Knife's
 * debouncing. The creating binding is stored next to the target.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClick extends DebouncingOnClickListener {
    final LoginActivity target;
    final LoginActivity_ViewBinding binding;

    LoginButtonClick(LoginActivity_ViewBinding loginActivity_ViewBinding, LoginActivity loginActivity) {
        this.binding = loginActivity_ViewBinding;
        this.target = loginActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.btnLogin(view);
    }
}
