/*
 * Counts down on the code button of ForgotPasswordSendCodeActivity. It keeps the button disabled
 * and dimmed while showing the seconds left, then restores it with the resend label when the time
 * runs out.
 */
package com.melreza.minicad.ui;

import android.os.CountDownTimer;

import com.oda_cad2.R;

class SendCodeCountdownTimer extends CountDownTimer {
    final ForgotPasswordSendCodeActivity activity;

    SendCodeCountdownTimer(ForgotPasswordSendCodeActivity forgotPasswordSendCodeActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = forgotPasswordSendCodeActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled again on every tick, so it stays off for the whole countdown.
        this.activity.btnCode.setEnabled(false);
        this.activity.btnCode.setAlpha(0.5f);
        // Integer division drops the remainder: 59800 ms left shows "59s".
        this.activity.btnCode.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        this.activity.btnCode.setAlpha(1.0f);
        this.activity.btnCode.setEnabled(true);
        this.activity.btnCode.setText(R.string.resend);
    }
}
