/*
 * First step of password reset: the user enters a phone number. On next, a LoadingDialog is shown
 * while ApiClient.sendVerifyCode is enqueued for that number, with "reset" as the second argument
 * and a ForgotPasswordNextCallback. PhoneTextWatcher keeps the next button dimmed and disabled
 * while the field is empty. A link opens RegisterActivity and finishes this screen.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.utils.ClearEditText;
import com.oda_cad2.R;

public class ForgotPasswordNextActivity extends ReceiverBaseActivity {
    @BindView(R.id.ed_userphone)
    ClearEditText edUserPhone;

    @BindView(R.id.btn_next)
    Button btn_next;

    //toolbar
    @BindView(R.id.toolbar)
    public Toolbar toolbar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password_next;
    }

    @Override
    protected void initView() {
        // The same translucent-bar setup is applied here, on KitKat and later only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ForgotPasswordNextCloseListener(this));

        PhoneTextWatcher textWatcher = new PhoneTextWatcher();
        edUserPhone.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.btn_next)
    public void btnNext(View view) {
        // Empty input is silently ignored, which also covers the time before the watcher first
        // runs.
        if(!TextUtils.isEmpty(edUserPhone.getText())){
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            ApiClient.getInstance().sendVerifyCode(edUserPhone.getText().toString(),"reset").enqueue(new ForgotPasswordNextCallback(this,loadingDialog));
        }
    }

    @OnClick(R.id.txt_goregister)
    public void goRegister(View view) {
        // finish() removes this screen, so going back from registration does not return here.
        startActivity(new Intent(this,RegisterActivity.class));
        finish();
    }


    class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: typing "1" enables the button at full opacity, and deleting it dims the
            // button to 0.5 and disables it.
            boolean state = edUserPhone.getText().length() > 0;
            if (state) {
                btn_next.setAlpha(1);
                btn_next.setEnabled(true);
            }else{
                btn_next.setAlpha(0.5f);
                btn_next.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
