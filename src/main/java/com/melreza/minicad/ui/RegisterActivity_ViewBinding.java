/*
 * Binds RegisterActivity's fields by id and routes six view events to the activity: five clicks
 * and the show-password checked change. Each event view is looked up once, stored in a private
 * field here, and given a listener. unbind nulls the activity's fields, removes each listener
 * through the stored views, and then clears target, so a second call throws.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreza.minicad.utils.ClearEditText;
import com.oda_cad2.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * This and the five view fields below exist only so unbind can detach the listeners set in the
   * constructor.
   */
  private View registerView;

  private View codeView;

  private View deletePasswordView;

  private View showPasswordView;

  private View goLoginView;

  private View agreementView;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // The phone input is bound as ClearEditText. The lookup fails if the layout view is of another
    // type.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", ClearEditText.class);
    target.edLoginPassword = Utils.findRequiredViewAsType(source, R.id.ed_loginpassword, "field 'edLoginPassword'", EditText.class);
    // Register, code and delete-password each need both a field and a click handler, so each is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'btnRegister'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new RegisterButtonClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'btnCode'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    codeView = view;
    view.setOnClickListener(new RegisterCodeClick(this, target));
    view = Utils.findRequiredView(source, R.id.img_deletepassword, "field 'imgDeletePassword' and method 'deletePassword'");
    target.imgDeletePassword = Utils.castView(view, R.id.img_deletepassword, "field 'imgDeletePassword'", ImageView.class);
    deletePasswordView = view;
    view.setOnClickListener(new RegisterDeletePasswordClick(this, target));
    // The checkbox is bound for its checked state rather than for clicks, so it gets an
    // OnCheckedChangeListener through a CompoundButton cast.
    view = Utils.findRequiredView(source, R.id.cbx_showpassword, "field 'cbxShowPassword' and method 'onCheckedChanged'");
    target.cbxShowPassword = Utils.castView(view, R.id.cbx_showpassword, "field 'cbxShowPassword'", CheckBox.class);
    showPasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RegisterCheckedChangeListener(this, target));
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The login and agreement links have no fields in the activity; they are found only for their
    // click handlers.
    view = Utils.findRequiredView(source, R.id.txt_gologin, "method 'goLogin'");
    goLoginView = view;
    view.setOnClickListener(new RegisterGoLoginClick(this, target));
    view = Utils.findRequiredView(source, R.id.txt_cadagreement, "method 'goAgreement'");
    agreementView = view;
    view.setOnClickListener(new RegisterAgreementClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since that run set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edCode = null;
    target.edPhone = null;
    target.edLoginPassword = null;
    target.btnRegister = null;
    target.btnCode = null;
    target.imgDeletePassword = null;
    target.cbxShowPassword = null;
    target.toolbar = null;

    // Listeners are removed from the views stored here, not from the target's fields, which were
    // set to null just above.
    registerView.setOnClickListener(null);
    registerView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    deletePasswordView.setOnClickListener(null);
    deletePasswordView = null;
    ((CompoundButton) showPasswordView).setOnCheckedChangeListener(null);
    showPasswordView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;

    this.target = null;
  }
}
