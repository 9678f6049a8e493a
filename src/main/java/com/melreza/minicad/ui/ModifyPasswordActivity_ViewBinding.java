package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.melreza.minicad.utils.ClearEditText;
import com.oda_cad2.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
    protected T target;

    private View repasswordView;

    public ModifyPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.edNewPassword = c_2.a(source, R.id.ed_newpassword, "field 'edNewPassword'", ClearEditText.class);
        target.edConfirmPassword =  c_2.a(source, R.id.ed_confirmpassword, "field 'edConfirmPassword'", ClearEditText.class);
        target.edOldPassword =  c_2.a(source,R.id.ed_oldpassword, "field 'edOldPassword'", ClearEditText.class);
        target.toolbar =  c_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);


        View view;
        view = c_2.a(source, R.id.btn_repassword, "field 'btnrepassword' and method 'btnRePassword'");
        target.btnrepassword =  c_2.b(view, R.id.btn_repassword, "field 'btnrepassword'", Button.class);
        repasswordView = view;
        view.setOnClickListener(new ModifyPasswordRePasswordClick(this, target));
    }


}
