/*
 * Countdown shown after a password reset. Each tick shows the whole seconds left followed by the
 * localized jump-to-login text. When time runs out, the screen finishes on its own.
 */
package com.melreza.minicad.ui;

import android.os.CountDownTimer;

import com.oda_cad2.R;

class RepasswordCountdownTimer extends CountDownTimer {
    final RepasswordActivity activity;

    RepasswordCountdownTimer(RepasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String string = activity.getResources().getString(R.string.jump_login);
        activity.txtCountdown.setText(millisUntilFinished / 1000 + "s" + string);
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
