/*
 * Passes a debounced click to ForgotPasswordSendCodeActivity.btnDetermine along with the clicked
 * view. The binding that created the listener is stored beside the target activity.
 */
package com.melreza.minicad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCodeDetermineClick extends DebouncingOnClickListener {
    final ForgotPasswordSendCodeActivity target;
    final ForgotPasswordSendCodeActivity_ViewBinding binding;

    SendCodeDetermineClick(ForgotPasswordSendCodeActivity_ViewBinding forgotPasswordSendCodeActivity_ViewBinding, ForgotPasswordSendCodeActivity forgotPasswordSendCodeActivity) {
        this.binding = forgotPasswordSendCodeActivity_ViewBinding;
        this.target = forgotPasswordSendCodeActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.btnDetermine(view);
    }
}
