/*
 * Countdown for the resend-code button. Each tick disables and dims the button and shows the whole
 * seconds left. When the countdown finishes, the button is restored with the resend text.
 */
package com.melreza.minicad.ui;

import android.os.CountDownTimer;

import com.oda_cad2.R;

class RegisterCountdownTimer extends CountDownTimer {
    final RegisterActivity activity;

    RegisterCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.btnCode.setEnabled(false);
        activity.btnCode.setAlpha(0.5f);
        // Integer division rounds down, so 59999 ms left shows "59s".
        activity.btnCode.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.btnCode.setAlpha(1f);
        activity.btnCode.setEnabled(true);
        activity.btnCode.setText(R.string.resend);
    }
}
