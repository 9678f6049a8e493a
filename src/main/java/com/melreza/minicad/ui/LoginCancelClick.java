package com.melreza.minicad.ui;

import android.view.View;

/**
 * Finishes the LoginActivity when its view is clicked, with no debounce or confirmation.
 */
class LoginCancelClick implements View.OnClickListener {
    final LoginActivity activity;

    LoginCancelClick(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
