/*
 * Lets the signed-in user change their password from three text fields. initView attaches one
 * shared PasswordTextWatcher to all three fields, so the submit button becomes enabled and fully
 * opaque only once every field holds text. A click on that button runs isInputValid against the
 * current user taken from MyApp. If the checks pass, it shows a LoadingDialog and enqueues the
 * modifyPassword request, handing the dialog and the user to ModifyPasswordSaveCallback.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.User;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.utils.ClearEditText;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends ReceiverBaseActivity {

    @BindView(R.id.ed_newpassword)
    ClearEditText edNewPassword;
    @BindView(R.id.ed_confirmpassword)
    ClearEditText edConfirmPassword;
    @BindView(R.id.ed_oldpassword)
    ClearEditText edOldPassword;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_repassword)
    Button btnrepassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        // setSupportActionBar must run first so that the next line configures this toolbar as the
        // action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ModifyPasswordFinishClick(this));
        // A single watcher instance serves all three fields; it ignores which field changed and
        // rechecks every field on each edit.
        PasswordTextWatcher watcher = new PasswordTextWatcher();
        edOldPassword.addTextChangedListener( watcher);
        edNewPassword.addTextChangedListener(watcher);
        edConfirmPassword.addTextChangedListener(watcher);
    }
    class PasswordTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Example: with the old and new fields filled but confirm empty, the result is false,
            // so the button is dimmed to 0.5 alpha and disabled; typing one character into confirm
            // switches it to 1.0 and enabled.
            boolean  hasOldPassword = edOldPassword.getText().length() > 0 ;
            boolean  hasNewPassword = edNewPassword.getText().length() > 0 ;
            boolean  hasConfirmPassword = edConfirmPassword.getText().length() > 0 ;
            if(hasNewPassword&&hasConfirmPassword&&hasOldPassword){
                btnrepassword.setAlpha(1.0f);
                btnrepassword.setEnabled(true);
            }else{
                btnrepassword.setAlpha(0.5f);
                btnrepassword.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @OnClick(R.id.btn_repassword)
    public void btnRePassword(View view) {
        User userBean = MyApp.getInstance().getCurrentUser();
        // Returns before any dialog is shown, so a failed check leaves the screen as it was apart
        // from any toast.
        if (!isInputValid(userBean)) {
            return;
        }
        final LoadingDialog dialog = new LoadingDialog(this);

        dialog.show();
        // The request sends the password stored on the current user as the old value and the typed
        // text as the new one; the callback receives both the dialog and the user bean.
        ApiClient.getInstance().modifyPassword(MyApp.getInstance().getCurrentUser().getPassword(), edNewPassword.getText().toString()).enqueue(new ModifyPasswordSaveCallback(this, dialog, userBean));
    }

    /**
     * Checks run in order and stop at the first failure: the typed old password must equal the
     * stored one, all three fields must be non-empty, and the new and confirm fields must match
     * exactly. Only the first and third failures show a toast; the emptiness failure returns
     * silently.
     */
    private boolean isInputValid(User user) {
        if (!edOldPassword.getText().toString().equals(user.getPassword())){
            ToastUtils.show(R.string.hint_original_incorrect);
            return false;
        }
        if (TextUtils.isEmpty(edOldPassword.getText())||TextUtils.isEmpty(edNewPassword.getText())||TextUtils.isEmpty(edConfirmPassword.getText())){
            return false;
        }
        if (!edNewPassword.getText().toString().equals(edConfirmPassword.getText().toString())){
            ToastUtils.show(R.string.hint_input);
            return false;
        }
        return true;
    }

}
