/*
 * Connects ModifyPasswordActivity's annotated fields to views in the inflated layout and installs
 * the submit button's click listener. The constructor looks up each required view and fails with
 * the quoted field description if a view is missing or has the wrong type. unbind reverses every
 * assignment, so the activity no longer references its views.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreza.minicad.utils.ClearEditText;
import com.oda_cad2.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
    protected T target;

    private View repasswordView;

    public ModifyPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.edNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_newpassword, "field 'edNewPassword'", ClearEditText.class);
        target.edConfirmPassword =  Utils.findRequiredViewAsType(source, R.id.ed_confirmpassword, "field 'edConfirmPassword'", ClearEditText.class);
        target.edOldPassword =  Utils.findRequiredViewAsType(source,R.id.ed_oldpassword, "field 'edOldPassword'", ClearEditText.class);
        target.toolbar =  Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);


        View view;
        // The button is fetched as a plain View first, so the same reference can be cast into the
        // field and also kept in repasswordView for detaching the listener later.
        view = Utils.findRequiredView(source, R.id.btn_repassword, "field 'btnrepassword' and method 'btnRePassword'");
        target.btnrepassword =  Utils.castView(view, R.id.btn_repassword, "field 'btnrepassword'", Button.class);
        repasswordView = view;
        view.setOnClickListener(new ModifyPasswordRePasswordClick(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edNewPassword = null;
        target.edConfirmPassword = null;
        target.edOldPassword = null;
        target.toolbar = null;
        target.btnrepassword = null;

        repasswordView.setOnClickListener(null);
        repasswordView = null;

        this.target = null;
    }
}
