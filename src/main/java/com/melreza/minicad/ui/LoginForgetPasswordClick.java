/*
 * Passes a debounced click to LoginActivity.forgetPassword along with the clicked view. The
 * binding that created it is kept beside the target.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgetPasswordClick extends DebouncingOnClickListener {
    final LoginActivity target;
    final LoginActivity_ViewBinding binding;

    LoginForgetPasswordClick(LoginActivity_ViewBinding loginActivity_ViewBinding, LoginActivity loginActivity) {
        this.binding = loginActivity_ViewBinding;
        this.target = loginActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.forgetPassword(view);
    }
}
