/*
 * Second step of a password reset. It shows the phone number from the "phone" extra, takes the
 * code sent to that number and checks it with the server. initView sets up the toolbar and the
 * message, adds a watcher that enables the next button only while the code field has text, and
 * starts the countdown timer. The resend button asks for a new "reset" code and restarts the timer
 * once the server accepts. onDestroy cancels the timer, so it relies on initView having created
 * it.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

public class ForgotPasswordSendCodeActivity extends ReceiverBaseActivity {

    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.txt_codemessage)
    TextView txtMessage;

    /**
     * Created in initView, restarted by ResendCodeCallback and cancelled in onDestroy; it is null
     * if initView never ran.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null when the extra is absent; string concatenation then puts the text "null" into the
     * message, and the same value is sent in requests.
     */
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password_modify;
    }

    @Override
    protected void initView() {
        // For draw underneath status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // These flags let the layout extend under the status and navigation bars; below API 19
            // they are skipped.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        phone= getIntent().getStringExtra("phone");

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //設定toolbar上的關閉鍵
        toolbar.setNavigationOnClickListener(new ExitConfirmClick(this));
        String have = getResources().getString(R.string.forgot_password_have);
        String sent = getResources().getString(R.string.forgot_password_sent);
        // Example: with phone "0912", the text is the have string, " 0912 ", then the sent string.
        txtMessage.setText(have+" "+phone+" "+sent);
        //检查是否输入了验证码
        NextButtonWatcher watcher = new NextButtonWatcher();
        // The button state changes only on text edits, so before the first keystroke the button
        // keeps the state the layout gives it.
        edCode.addTextChangedListener(watcher);
        //60秒计时器
        countDownTimer = new SendCodeCountdownTimer(this, 60000, 1000);
        countDownTimer.start();
    }
    //確定按鈕的點擊操作
    @OnClick(R.id.btn_next)
    public void btnDetermine(View view) {
        // An empty field sends nothing. A non-empty code is checked asynchronously, and
        // SendCodeResultCallback handles the reply.
        if (!TextUtils.isEmpty(edCode.getText())) {
            ApiClient.getInstance().checkCode(phone, edCode.getText().toString())
                    .enqueue(new SendCodeResultCallback(ForgotPasswordSendCodeActivity.this));
        }
    }
    //再次取得驗證碼按鈕的點擊操作
    @OnClick(R.id.btn_code)
    public void btnCode(View view){
        // A fresh code is requested; the countdown starts again once it is sent.
        ApiClient.getInstance().sendVerifyCode(phone, "reset").enqueue(new ResendCodeCallback());
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }
    @OnClick(R.id.txt_goregister)
    public void goRegister(View view){
        // finish removes this screen, so leaving registration does not return to the reset flow.
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        finish();
    }
    class ResendCodeCallback extends ApiCallback<Void> {

        @Override
        public void onSuccess(Void data) {
            ToastUtils.showMessage(R.string.send_success);
            // Cancelled first, so a second reply starts no second chain of ticks.
            countDownTimer.cancel();
            countDownTimer.start();
        }

        @Override
        public void onError(AppError error) {
            // On failure the error is shown and the running countdown is left as it is.
            ToastUtils.showError(error);
        }
    }

    //檢查確定按鈕的狀態
    class NextButtonWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text, spaces included, enables the button; alpha 0.5 marks it as
            // disabled when the field is empty.
            if (edCode.getText().toString().length() > 0) {
                btn_next.setAlpha(1);
                btn_next.setEnabled(true);
            } else {
                btn_next.setAlpha(0.5f);
                btn_next.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
