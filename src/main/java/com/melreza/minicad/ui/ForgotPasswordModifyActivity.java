/*
 * Final step of password reset: the user enters a new password twice, and it is sent with the
 * phone and verification code received through the Intent. A shared PasswordTextWatcher shows each
 * field's layout only while that field has text, and it enables the submit button only when both
 * fields do. btnRePassword() validates the input, shows a LoadingDialog and enqueues
 * ApiClient.resetPassword with a RePasswordCallback.
 */
package com.melreza.minicad.ui;

import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

public class ForgotPasswordModifyActivity extends ReceiverBaseActivity {
    @BindView(R.id.ed_newpassword)
    EditText edNewPassword;
    @BindView(R.id.ed_confirmpassword)
    EditText edConfirmPassword;
    @BindView(R.id.layout_newpassword)
    LinearLayout layoutNewPassword;
    @BindView(R.id.layout_confirmpassword)
    LinearLayout layoutConfirmPassword;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_repassword)
    Button btnrepassword;

    /**
     * Both values come from the "phone" and "code" extras and go unchanged into resetPassword();
     * either one is null if the caller left it out.
     */
    private String phone;
    private String verifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password_send_code;
    }

    @Override
    protected void initView() {
        // Translucent status and navigation bars are only requested on KitKat and later, where
        // these flags exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        phone = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("code");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ConfirmExitClickListener(this));

        // One watcher serves both fields and rereads both each time, so it does not matter which
        // field changed.
        PasswordTextWatcher textWatcher = new PasswordTextWatcher();
        edNewPassword.addTextChangedListener(textWatcher);
        edConfirmPassword.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.img_newpassword)
    public void deleteNewPassword(View view){
        edNewPassword.setText("");
    }

    @OnClick(R.id.img_deleteconfirmpassword)
    public void deleteConfirmPassword(View view){
        edConfirmPassword.setText("");
    }

    @OnClick(R.id.btn_repassword)
    public void btnRePassword(View view) {
        // The checks run in order: empty new password, empty confirmation, then mismatch. For
        // example, "abc" and "abd" pass the first two checks and stop at hint_input.
        if(TextUtils.isEmpty(edNewPassword.getText())){
            ToastUtils.show(R.string.hint_new_password);
        }else if(TextUtils.isEmpty(edConfirmPassword.getText())){
            ToastUtils.show(R.string.hint_confirm_password);
        }else if(!edNewPassword.getText().toString().equals(edConfirmPassword.getText().toString())){
            ToastUtils.show(R.string.hint_input);
        }else {
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // The dialog goes to RePasswordCallback together with the activity; nothing in this
            // method dismisses it.
            ApiClient.getInstance().resetPassword(phone,edNewPassword.getText().toString(),verifyCode).enqueue(new RePasswordCallback(this,loadingDialog));
        }
    }

    @OnCheckedChanged(R.id.cbx_shownewpassword)
    public void onCheckedNewPassword(CompoundButton checkBox, boolean checked) {
        if(checked){
            // Checked shows the text plainly; unchecked restores masked text input.
            edNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else{
            edNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @OnCheckedChanged(R.id.cbx_showconfirmpassword)
    public void onCheckedConfirmPassword(CompoundButton checkBox, boolean checked) {
        if(checked){
            edConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else{
            edConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly, because super is not called. Only the
        // positive button runs CancelFinishListener, while the negative button just closes the
        // dialog.
        new AlertDialog.Builder(this).setMessage(R.string.prompt_title)
                .setPositiveButton(R.string.prompt_yes, new CancelFinishListener(this))
                .setNegativeButton(R.string.prompt_no, null).create().show();
    }

    class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean hasNewPassword = edNewPassword.getText().length() > 0;
            boolean hasConfirmPassword = edConfirmPassword.getText().length() > 0;
            // Each layout follows only its own field.
            if (hasNewPassword) {
                layoutNewPassword.setVisibility(View.VISIBLE);
            } else {
                layoutNewPassword.setVisibility(View.GONE);
            }
            if (hasConfirmPassword) {
                layoutConfirmPassword.setVisibility(View.VISIBLE);
            } else {
                layoutConfirmPassword.setVisibility(View.GONE);
            }

            // Example: with "a" in the new field and the confirmation empty, the button stays
            // disabled at 0.5 alpha. Typing one character into the confirmation raises it to full
            // opacity and enables it.
            if (hasNewPassword&&hasConfirmPassword) {
                btnrepassword.setAlpha(1);
                btnrepassword.setEnabled(true);
            } else {
                btnrepassword.setAlpha(0.5f);
                btnrepassword.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }
}
