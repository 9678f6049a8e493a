/*
 * Login screen for phone and password. initView attaches one shared text watcher to both fields
 * and then fills the phone field with the current user's mobile, so the watcher sets the delete
 * icon, the show-password box and the login button from the start. A login click queues an
 * ApiClient login call and hands a loading dialog and this activity to LoginSuccessCallback. Text
 * links open the forgot-password and register screens.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.os.Build;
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

import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.utils.ClearEditText;
import com.oda_cad2.R;

public class LoginActivity extends ReceiverBaseActivity  {
    @BindView(R.id.ed_userphone)
    ClearEditText edUserPhone;
    @BindView(R.id.ed_userpassword)
    EditText edUserPassword;
    @BindView(R.id.img_deletepassword)
    ImageView imgDeletePassword;
    @BindView(R.id.cbx_showpassword)
    CheckBox cbxShowPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initView() {

        // Translucent status and navigation bar flags exist only from KitKat (API 19), so older
        // devices keep opaque bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow only finishes this screen, which returns to whichever activity
        // started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//返回键
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One watcher serves both fields, and it rereads both fields on every change, so it does
        // not matter which field fired.
        LoginTextWatcher loginTextWatcher = new LoginTextWatcher();
        edUserPhone.addTextChangedListener(loginTextWatcher);
        edUserPassword.addTextChangedListener(loginTextWatcher);
        // This is set after the watcher is attached, so the change runs the watcher once; with a
        // stored mobile and an empty password, the login button starts dimmed and disabled.
        edUserPhone.setText(MyApp.getInstance().getCurrentUser().getMobile());
    }


    /**
     * Clearing the password fires the watcher, which hides this icon and the show-password box and
     * disables login.
     */
    @OnClick(R.id.img_deletepassword)
    public void deletePassword(View v) {
        edUserPassword.setText("");
    }

    @OnClick(R.id.btn_login)
    public void btnLogin(View v) {
        if (!(TextUtils.isEmpty(edUserPhone.getText()) && TextUtils.isEmpty(edUserPassword.getText()))) {
            //显示加载框
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // enqueue queues the call and returns at once; the dialog shown above goes to
            // LoginSuccessCallback together with this activity.
            ApiClient.getInstance().login(edUserPhone.getText().toString(), edUserPassword.getText().toString()) .enqueue(new LoginSuccessCallback(this, loadingDialog));
        }
    }

    @OnClick(R.id.txt_forgetpassword)
    public void forgetPassword(View v) {
        startActivity(new Intent(this, ForgotPasswordNextActivity.class));
    }

    @OnClick(R.id.txt_goregister)
    public void goRegister(View v) {
        startActivity(new Intent(this, RegisterActivity.class));
    }


    /**
     * Toggling swaps the password variation, which only takes effect when combined with
     * TYPE_CLASS_TEXT.
     */
    @OnCheckedChanged(R.id.cbx_showpassword)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //如果选中，显示密码
            edUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //否则隐藏密码
            edUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * Shared by both input fields; only onTextChanged does any work.
     */
    class LoginTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Example: phone "13800000000" with password "" gives hasPhone true and hasPassword
            // false, so the icon and box are GONE and the button sits at alpha 0.5, disabled.
            // Typing one password character flips all three.
            boolean hasPhone = edUserPhone.getText().length() > 0;
            boolean hasPassword = edUserPassword.getText().length() > 0;
            if (hasPassword) {
                imgDeletePassword.setVisibility(View.VISIBLE);
                cbxShowPassword.setVisibility(View.VISIBLE);
            } else {
                imgDeletePassword.setVisibility(View.GONE);
                cbxShowPassword.setVisibility(View.GONE);
            }
            if (hasPhone && hasPassword) {
                btnLogin.setAlpha(1);
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setAlpha(0.5f);
                btnLogin.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
