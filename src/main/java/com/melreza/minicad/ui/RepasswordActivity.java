/*
 * Screen with a toolbar back arrow and a countdown that starts as soon as the view is set up. The
 * activity keeps the timer so that each way out (the toolbar arrow through RepasswordCloseClick,
 * the login button, or the back key) can reach it. The login button and the back key cancel the
 * timer before the activity closes.
 */
package com.melreza.minicad.ui;

import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.oda_cad2.R;

public class RepasswordActivity extends ReceiverBaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_countdown)
    TextView txtCountdown;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repassword;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new RepasswordCloseClick(this));
        // Runs for 5000 ms with a tick every 1000 ms, so there are about five ticks.
        countDownTimer = new RepasswordCountdownTimer(this, 5000L, 1000L);
        countDownTimer.start();
    }

    @OnClick(R.id.btn_gologin)
    public void btnGoLogin(View view) {
        // Cancelling first means the timer delivers no more tick or finish callbacks to a screen
        // that is closing.
        countDownTimer.cancel();
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The timer is cancelled here as well, because leaving with the back key does not go
        // through btnGoLogin.
        countDownTimer.cancel();
        finish();
    }
}
