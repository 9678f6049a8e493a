/*
 * Binds LoginActivity's view fields and click handlers. The constructor looks up each required
 * view in the source view, stores it in the activity's field, and attaches a listener object built
 * with this binding and the activity. Views that get listeners are also kept here. unbind then
 * nulls the activity's fields, detaches those listeners and clears the target, and it may run only
 * once.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The five view references below exist only so unbind can remove the listeners set on them.
   */
  private View loginButtonView;

  private View deletePasswordView;

  private View showPasswordView;

  private View forgetPasswordView;

  private View goRegisterView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes these Utils lookups throw, using the quoted
    // text to name the field or method.
    target.edUserPhone = Utils.findRequiredViewAsType(source, R.id.ed_userphone, "field 'edUserPhone'", ClearEditText.class);
    target.edUserPassword = Utils.findRequiredViewAsType(source, R.id.ed_userpassword, "field 'edUserPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'btnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    // btn_login is both a field and a click target, so it is found once, cast into the field and
    // remembered for unbind.
    loginButtonView = view;
    view.setOnClickListener(new LoginButtonClick(this, target));
    view = Utils.findRequiredView(source, R.id.img_deletepassword, "field 'imgDeletePassword' and method 'deletePassword'");
    target.imgDeletePassword = Utils.castView(view, R.id.img_deletepassword, "field 'imgDeletePassword'", ImageView.class);
    deletePasswordView = view;
    view.setOnClickListener(new LoginDeletePasswordClick(this, target));
    view = Utils.findRequiredView(source, R.id.cbx_showpassword, "field 'cbxShowPassword' and method 'onCheckedChanged'");
    target.cbxShowPassword = Utils.castView(view, R.id.cbx_showpassword, "field 'cbxShowPassword'", CheckBox.class);
    // Kept for unbind; the checked-change setter is declared on CompoundButton, hence the cast of
    // the checkbox view that follows.
    showPasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new LoginCheckedChangeListener(this, target));
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The forgot-password and register texts have no field; they only get a click listener.
    view = Utils.findRequiredView(source, R.id.txt_forgetpassword, "method 'forgetPassword'");
    forgetPasswordView = view;
    view.setOnClickListener(new LoginForgetPasswordClick(this, target));
    view = Utils.findRequiredView(source, R.id.txt_goregister, "method 'goRegister'");
    goRegisterView = view;
    view.setOnClickListener(new LoginRegisterClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edUserPhone = null;
    target.edUserPassword = null;
    target.btnLogin = null;
    target.imgDeletePassword = null;
    target.cbxShowPassword = null;
    target.toolbar = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    deletePasswordView.setOnClickListener(null);
    deletePasswordView = null;
    ((CompoundButton) showPasswordView).setOnCheckedChangeListener(null);
    showPasswordView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    goRegisterView.setOnClickListener(null);
    goRegisterView = null;

    this.target = null;
  }
}
