package com.melreza.minicad.ui;

import android.os.CountDownTimer;

import com.oda_cad2.R;

class SendCodeCountdownTimer extends CountDownTimer {
    final ForgotPasswordSendCodeActivity activity;

    SendCodeCountdownTimer(ForgotPasswordSendCodeActivity forgotPasswordSendCodeActivity, long j, long j2) {
        super(j, j2);
        this.activity = forgotPasswordSendCodeActivity;
    }

    @Override
    public void onTick(long j) {
        // The button is disabled and dimmed again on every tick, so it stays locked for the whole
        // countdown. onFinish restores both.
        this.activity.btnCode.setEnabled(false);
        this.activity.btnCode.setAlpha(0.5f);
        // Integer division truncates, so 59999 ms left shows "59s".
        this.activity.btnCode.setText((j / 1000) + "s");
    }

    @Override
    public void onFinish() {
        this.activity.btnCode.setAlpha(1.0f);
        this.activity.btnCode.setEnabled(true);
        this.activity.btnCode.setText(R.string.resend);
    }
}
