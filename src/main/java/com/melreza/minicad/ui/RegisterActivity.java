/*
 * Collects a phone number, a verification code and a password to create an account. One
 * TextChangeWatcher on all three inputs enables the register button only when all three are
 * non-empty. It also shows the password clear icon and show toggle only while the password has
 * text. The code button requests a code for the phone through ApiClient. The register button sends
 * the three values along with a loading dialog that its callback receives. The show-password
 * checkbox switches the input type between visible and masked text.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.ui.base.BrowerActivity;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.utils.ClearEditText;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

/**
 * 注册界面
 */

public class RegisterActivity extends ReceiverBaseActivity {
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_phone)
    ClearEditText edPhone;
    @BindView(R.id.ed_loginpassword)
    EditText edLoginPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.img_deletepassword)
    ImageView imgDeletePassword;
    @BindView(R.id.cbx_showpassword)
    CheckBox cbxShowPassword;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Replaced by a new RegisterCountdownTimer, built with 60000 and 1000, on each press of the
     * code button.
     */
    CountDownTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new RegisterCloseClick(this));
        // One watcher instance serves all three fields, because each change recomputes the state
        // from every field rather than from the changed text.
        TextChangeWatcher textChangeWatcher = new TextChangeWatcher();
        edCode.addTextChangedListener(textChangeWatcher);
        edPhone.addTextChangedListener(textChangeWatcher);
        edLoginPassword.addTextChangedListener(textChangeWatcher);
    }

    class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isEnableCode, isEnableAccount, isEnablePassword;
            isEnableCode = edCode.getText().length() > 0 ? true : false;
            // The phone length is read through ClearEditText's getText.
            isEnableAccount = edPhone.getText().length() > 0 ? true : false;
            isEnablePassword = edLoginPassword.getText().length() > 0 ? true : false;

            // The clear icon and the show toggle appear only while there is a password to clear or
            // reveal.
            if (isEnablePassword) {
                imgDeletePassword.setVisibility(View.VISIBLE);
                cbxShowPassword.setVisibility(View.VISIBLE);
            } else {
                imgDeletePassword.setVisibility(View.GONE);
                cbxShowPassword.setVisibility(View.GONE);
            }
            // The button is dimmed and disabled unless all three fields have text.
            if (isEnableCode && isEnableAccount && isEnablePassword) {
                btnRegister.setAlpha(1f);
                btnRegister.setEnabled(true);
            } else {
                btnRegister.setAlpha(0.5f);
                btnRegister.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @OnClick(R.id.img_deletepassword)
    public void deletePassword(View view) {
        // Clearing the text fires the watcher. The watcher then hides this icon and the toggle and
        // disables register.
        edLoginPassword.setText("");
    }

    @OnClick(R.id.btn_code)
    public void btnCode(View view) {
        codeTimer = new RegisterCountdownTimer(this,60000L, 1000L);
        // An empty phone stops here with a hint, so the request below is sent only with a number.
        if (TextUtils.isEmpty(edPhone.getText())) {
            ToastUtils.show(R.string.hint_account);
            return;
        }
        // Sends the phone with the purpose "register"; RegisterCodeCallback receives this activity
        // and the result.
        ApiClient.getInstance().sendVerifyCode(edPhone.getText().toString(),"register").enqueue(new RegisterCodeCallback(this));
    }

    @OnClick(R.id.btn_register)
    public void btnRegister(View view) {
        if (!TextUtils.isEmpty(edCode.getText()) || !TextUtils.isEmpty(edPhone.getText()) || !TextUtils.isEmpty(edLoginPassword.getText())) {
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // The loading dialog goes to RegisterUserCallback together with the request.
            ApiClient.getInstance().register(edPhone.getText().toString(), edLoginPassword.getText().toString(), edCode.getText().toString()).enqueue(new RegisterUserCallback(this,loadingDialog));
        }
    }

    @OnClick(R.id.txt_gologin)
    public void goLogin(View view) {
        // Only finishes this screen, returning to whatever screen opened it.
        finish();
    }

    @OnClick(R.id.txt_cadagreement)
    public void goAgreement(View view) {
        // Opens the agreement page in BrowerActivity, passing its address in the "url" extra.
        Intent intent = new Intent(RegisterActivity.this, BrowerActivity.class);
        intent.putExtra("url","http://www.vendor.example/xieyi.html");
        startActivity(intent);
    }

    @OnCheckedChanged(R.id.cbx_showpassword)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches keep TYPE_CLASS_TEXT and differ only in the variation, which decides
        // whether characters are masked.
        if (isChecked)
            edLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        else
            edLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//显示为密码
    }

}
